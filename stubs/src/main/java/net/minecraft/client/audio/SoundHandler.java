// Stand-in for Minecraft 1.7.10's net.minecraft.client.audio.SoundHandler (plays nothing: prints each sound's name as it starts or stops).
package net.minecraft.client.audio;

public class SoundHandler {
	public void func_147682_a(PositionedSoundRecord sound) {
		if (sound != null) System.out.println("[sound] " + sound.func_147650_b());
	}

	public void func_147683_b(PositionedSoundRecord sound) {
		if (sound != null) System.out.println("[sound stop] " + sound.func_147650_b());
	}
}
