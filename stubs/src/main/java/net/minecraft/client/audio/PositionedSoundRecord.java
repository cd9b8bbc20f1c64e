// Stand-in for Minecraft 1.7.10's net.minecraft.client.audio.PositionedSoundRecord (a sound; as nothing is heard, only its name is kept).
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;

public class PositionedSoundRecord {
	private final ResourceLocation location;

	public PositionedSoundRecord(ResourceLocation location, float volume, float pitch, float x, float y, float z) {
		this.location = location;
	}

	public static PositionedSoundRecord func_147674_a(ResourceLocation location, float pitch) {
		return new PositionedSoundRecord(location, 0.25F, pitch, 0.0F, 0.0F, 0.0F);
	}

	public ResourceLocation func_147650_b() {
		return location;
	}
}
