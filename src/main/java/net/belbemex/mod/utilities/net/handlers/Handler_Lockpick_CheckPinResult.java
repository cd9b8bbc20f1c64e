package net.belbemex.mod.utilities.net.handlers;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.belbemex.mod.client.gui.ingame.GuiLockpicking;
import net.belbemex.mod.utilities.net.Message_Interactive_Lockpick_CheckPin_Result;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;

public class Handler_Lockpick_CheckPinResult implements IMessageHandler<Message_Interactive_Lockpick_CheckPin_Result, IMessage> {

	@SideOnly(Side.CLIENT)
	@Override
	public IMessage onMessage(Message_Interactive_Lockpick_CheckPin_Result message, MessageContext ctx) {

		GuiScreen screen = Minecraft.func_71410_x().field_71462_r;
		// A result arriving after the screen was closed is dropped.
		if(screen instanceof GuiLockpicking) {
			((GuiLockpicking) screen).handlePinMatch(message.isMatch(), message.getPinNumber());
			if(message.isBroken())
				((GuiLockpicking) screen).closeGUI();
			if(message.isReset())
				((GuiLockpicking) screen).resetGUI();
		}
		return null;
	}

}
