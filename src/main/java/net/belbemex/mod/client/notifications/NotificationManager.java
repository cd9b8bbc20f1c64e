/*
 * Shows one slide-in notification whose title, text, icon, timer and vertical position live in
 * static ClientVariables fields. Either triggerNotification overload fills that shared state and
 * plays a popup sound. Each call to drawNotificationUI draws the box and moves the animation one
 * step: the box slides down to y 1, the timer counts from 600 to 0, and then the box slides back
 * up to y -34. The reading variant also steps through wordList, turning each word yellow in turn
 * with a bark and adding a signature line. stopNotification zeroes the timer, so later draw calls
 * slide the box out.
 */
package net.belbemex.mod.client.notifications;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.awt.Color;
import java.util.Objects;

import net.belbemex.mod.client.ClientVariables;
import net.belbemex.mod.client.gui.utilities.GuiUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class NotificationManager {
	public static final String NOTIFICATION_GENERIC = "deci:textures/gui/menu/notification_generic.png";
	public static final String NOTIFICATION_DOWNLOADING = "deci:textures/gui/menu/notification_downloading.png";
	public static final String NOTIFICATION_WARNING = "deci:textures/gui/menu/notification_warning.png";
	public static final String NOTIFICATION_DISCORD = "deci:textures/gui/menu/notification_discord.png";
	public static final String NOTIFICATION_DOGGO = "deci:textures/gui/menu/notification_doggo.png";
	public static boolean isFinished = false;
	public static int wordCountTimer = 0;
	public static boolean shouldDoggoRead = false;
	public static String [] wordList;
	public static int wordIndex = 0;
	public static String initialText;
	public static String changedText;
	public static boolean doneFirstWord = false;
	public static boolean doneSecondWord = false;

	public NotificationManager() {
	}

	public static void triggerNotification(String givenTitle, String givenText, ResourceLocation givenImage, boolean givenShouldDoggoRead) {
		
		// A call is dropped while the current notification still has time left and either its text
		// or its title equals the new one. Repeating a message therefore does not restart it, but
		// a message that differs in both replaces the current one at once.
		if((Objects.equals(ClientVariables.notificationText, givenText) || Objects.equals(ClientVariables.notificationTitle, givenTitle)) && ClientVariables.notificationTime != 0) {
			return;
		}
		else {
			if(givenShouldDoggoRead) {
				isFinished = false;
				shouldDoggoRead = givenShouldDoggoRead;
				wordIndex = 0;
				wordList = givenText.split(" ");
				initialText = givenText;
				changedText = givenText;
				doneFirstWord = false;
				doneSecondWord = false;
				// The draw method counts this 20 down to 0 and takes the first reading step on the
				// 21st call. After that it resets the timer to 10, so a step comes every 11th
				// call.
				wordCountTimer = 20;
			} else {
				isFinished = true;
				shouldDoggoRead = false;
			}


			Minecraft.func_71410_x().func_147118_V().func_147682_a(new PositionedSoundRecord(new ResourceLocation("deci:gui.notification.popup"), 1.0F, 1.0F, 0.0F, 0.0F, 0.0F));
			// The box starts above the top edge. The draw method adds 1 per call while y is at
			// most 0, so the box is fully down after 32 calls, at y 1.
			ClientVariables.notificationY = -31;
			ClientVariables.notificationEnabled = true;
			ClientVariables.notificationTime = 600;
			ClientVariables.notificationTitle = givenTitle;
			ClientVariables.notificationText = givenText;
			ClientVariables.notificationImage = givenImage;

			return;
		}
	}

	public static void triggerNotification(String givenTitle, String givenText, ResourceLocation givenImage) {

		if((Objects.equals(ClientVariables.notificationText, givenText) || Objects.equals(ClientVariables.notificationTitle, givenTitle)) && ClientVariables.notificationTime != 0) {
			return;
		}
		else {

			Minecraft.func_71410_x().func_147118_V().func_147682_a(new PositionedSoundRecord(new ResourceLocation("deci:gui.notification.popup"), 1.0F, 1.0F, 0.0F, 0.0F, 0.0F));
			ClientVariables.notificationY = -31;
			ClientVariables.notificationEnabled = true;
			ClientVariables.notificationTime = 600;
			ClientVariables.notificationTitle = givenTitle;
			ClientVariables.notificationText = givenText;
			ClientVariables.notificationImage = givenImage;
			// Rebuilding wordList drops any yellow codes left from an earlier reading. With
			// shouldDoggoRead false, the draw method only cycles the timer and highlights nothing.
			wordList = givenText.split(" ");
			shouldDoggoRead = false;

			return;
		}
	}

	public static void stopNotification() {
		// The y position is left as is. drawNotificationUI then sees notificationEnabled false and
		// raises the box one pixel per call until it reaches -34.
		ClientVariables.notificationTime = 0;
		ClientVariables.notificationEnabled = false;
	}

	@SideOnly(Side.CLIENT)
	public static void drawNotificationUI() {

		float realTick = ClientVariables.swing;
		// val spans -40 to 40, so the white overlay alpha swings between 30 and 50. val2 spans
		// -0.5 to 0.5 and is the icon's wobble angle in degrees.
		float val = (float) (Math.sin(realTick / 10F) * 40D);
		float val2 = (float) (Math.sin(realTick / 5) / 2D);
		float thisFade = 40 + val / 4;
		Minecraft mc = Minecraft.func_71410_x();
		// The width is the text width scaled by 0.8 in integer steps, plus 23 pixels for the icon.
		// For text 105 pixels wide, 105 / 10 * 8 = 80, giving an xLength of 103.
		double xLength = (mc.field_71466_p.func_78256_a(ClientVariables.notificationText) / 10 * 8) + 23;
		String doggoSignature = "- Lt. Doggo";
		double ltDoggoSignatureLength = mc.field_71466_p.func_78256_a(doggoSignature);

		StringBuilder totalWord = new StringBuilder(EnumChatFormatting.WHITE + "");
		if(wordList != null) {
			for (int i = 0; i < wordList.length; i++) {
				totalWord.append(" ").append(wordList[i]);
			}
		}

		int extraY = 0;

		if(shouldDoggoRead) {
			extraY = 10;
		}



		GuiUtils.drawRectWithShadow2(0, ClientVariables.notificationY, (int) xLength + 3, 22 + extraY, Color.black, 255);
		GuiUtils.drawRectWithShadow2(0, ClientVariables.notificationY, (int) xLength + 3, 22 + extraY, Color.white, (int) thisFade);
		GuiUtils.renderText(ClientVariables.notificationTitle, 3, ClientVariables.notificationY + 3);
		GuiUtils.drawTextScaled(totalWord.toString(), 3, ClientVariables.notificationY + 13, 0.8D, 1);
		
		if(shouldDoggoRead) {
			GuiUtils.renderText(EnumChatFormatting.ITALIC + doggoSignature, (int) xLength - (int) ltDoggoSignatureLength - 1, ClientVariables.notificationY + 22);
		}

		if(wordList != null) {
			// A step happens when the timer has run down and words remain. With reading on, every
			// step barks. The first step only sets doneSecondWord and the second only sets
			// doneFirstWord. From the third step on, each step wraps the current word in yellow
			// and white codes and advances, so a three-word text is highlighted on steps 3, 4 and
			// 5.
			if(wordIndex < wordList.length && wordCountTimer <= 0) {
				
				if(shouldDoggoRead) {
					Minecraft.func_71410_x().func_147118_V().func_147682_a(new PositionedSoundRecord(new ResourceLocation("mob.wolf.bark"), 1000.0F, 1.0F, 0.0F, 0.0F, 0.0F));
					if(doneFirstWord) {
						wordList[wordIndex] = EnumChatFormatting.YELLOW + wordList[wordIndex] + EnumChatFormatting.WHITE;
						wordIndex += 1;
					} else if(doneSecondWord) {
						doneFirstWord = true;
					} else {
						doneSecondWord = true;
					}
				}

				wordCountTimer = 10;

			} else {
				wordCountTimer -= 1;
			}
		} else {
			// This branch is reached only while wordList is null. It draws a 22-pixel box with
			// changedText, which only the reading trigger sets.
			GuiUtils.drawRectWithShadow2(0, ClientVariables.notificationY, (int) xLength, 22, Color.black, 255);
			GuiUtils.drawRectWithShadow2(0, ClientVariables.notificationY, (int) xLength, 22, Color.white, (int) thisFade);
			GuiUtils.renderText(ClientVariables.notificationTitle, 3, ClientVariables.notificationY + 3);
			GuiUtils.drawTextScaled(changedText, 3, ClientVariables.notificationY + 13, 0.8D, 1);
		}

		GL11.glPushMatrix();
		GL11.glRotatef(val2, 0.0F, 0.0F, 1.0F);

		if(!shouldDoggoRead) {

			GuiUtils.drawImage(xLength - 12, ClientVariables.notificationY + 3, ClientVariables.notificationImage, 16D, 16D);
		} else {
			GuiUtils.drawImage(xLength - 12, ClientVariables.notificationY + 3, new ResourceLocation("deci:textures/gui/menu/notification_doggo.png"), 14D, 14D);
		}

		GL11.glPopMatrix();

		if(ClientVariables.notificationEnabled) {
			if(ClientVariables.notificationY <= 0) {
				ClientVariables.notificationY = ClientVariables.notificationY + 1;
			}
			if(ClientVariables.notificationTime > 0) {
				ClientVariables.notificationTime--;
			} else {
				ClientVariables.notificationEnabled = false;
			}
		} else if(ClientVariables.notificationY > -34) {
			ClientVariables.notificationY = ClientVariables.notificationY - 1;
		}

	}

	/**
	 * Counts runs of letters; any non-letter ends a run, and a run touching the end of the string
	 * is counted by the last branch. For example, "ab c" gives 2, "a1b" gives 2 because the digit
	 * splits it, and an empty string gives 0.
	 */
	public static int countWords(String s) {
		int wordCount = 0;
		boolean word = false;
		int endOfLine = s.length() - 1;

		for (int i = 0; i < s.length(); i++) {
			if (Character.isLetter(s.charAt(i)) && i != endOfLine) {
				word = true;
			} else if (!Character.isLetter(s.charAt(i)) && word) {
				wordCount++;
				word = false;
			} else if (Character.isLetter(s.charAt(i)) && i == endOfLine) {
				wordCount++;
			}
		}
		return wordCount;
	}
}
