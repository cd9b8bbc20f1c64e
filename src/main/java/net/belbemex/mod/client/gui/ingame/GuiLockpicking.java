/*
 * Provides a client-side lockpicking minigame for the block at the given coordinates. The player
 * slides a pick across lockLength pins and presses up to ask the server whether the pin under the
 * pick is the next one in order. The server's answer arrives through handlePinMatch, which marks
 * the pin and starts its animation. The per-call update method steps every animation, and once all
 * pins are set Enter sends a success message and closes the screen. Each per-pin array has
 * lockLength entries and is indexed by pin.
 */
package net.belbemex.mod.client.gui.ingame;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.client.ClientVariables;
import net.belbemex.mod.utilities.net.Message_Interactive_LockSuccess;
import net.belbemex.mod.utilities.net.Message_Interactive_Lockpick_CheckPin;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class GuiLockpicking extends GuiScreen {

    private static final ResourceLocation texture = new ResourceLocation("deci:textures/gui/ingame/lockpicking.png");
    private int tilePosX;
    private int tilePosY;
    private int tilePosZ;
    private int lockLength;
    private boolean isPinMoved[];
    /**
     * Index of the pin under the pick, kept within 0 to lockLength-1 by the key handler.
     */
    private int pinNumber;
    /**
     * Number of pins matched so far; sent with each check so the server can compare it with the
     * expected order.
     */
    private int pinOrder;
    private int imageWidth;
    private int imageHeight;
    private int spriteLockpickX;
    /**
     * Signed count of remaining 4 px slide steps: negative moves the pick left, positive moves it
     * right.
     */
    private int spriteLockpickMotion;
    private int spriteLockpickRotation;
    /**
     * Remaining tilt steps: values above 5 tilt one way, values 1 to 5 tilt back, so a full run
     * ends at the starting angle.
     */
    private int spriteLockpickRotationMotion;
    private boolean isSpriteLockpickRotating;
    private int spritePinY[];
    private int spritePinMotion[];
    private boolean isSpritePinCorrect[];
    private boolean isSpritePinMoving[];

    public GuiLockpicking(int posX, int posY, int posZ, int lockLength) {
        tilePosX = posX;
        tilePosY = posY;
        tilePosZ = posZ;
        this.lockLength = lockLength;

        isPinMoved = new boolean[lockLength];
        // A 12 px edge on each side plus 24 px per pin, so three pins give 96 px.
        imageWidth = 12 + (lockLength * 24) + 12;
        imageHeight = 64;

        spritePinY = new int[lockLength];
        spritePinMotion = new int[lockLength];
        isSpritePinCorrect = new boolean[lockLength];
        isSpritePinMoving = new boolean[lockLength];
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_146276_q_();
        super.func_73863_a(mouseX, mouseY, partialTicks);
        int i, j;
        // Top-left corner that centres the lock image on screen; every other sprite is placed
        // relative to it.
        int cornerX = (this.field_146294_l - imageWidth) / 2;
        int cornerY = (this.field_146295_m - imageHeight) / 2;
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

        field_146297_k.func_110434_K().func_110577_a(texture);

        //bg chain links
        for (j = 0; j < lockLength + 1; ++j) {
            // Draws one more 24 px chain column than there are pins, starting 48 above the lock,
            // so the chain covers both 12 px edges.
            func_73729_b(cornerX + j * 24, cornerY - 48, 24, 0, 24, 120);
        }
        //Hole bg
        for (i = 0; i < lockLength; ++i) {
            // Each hole tile is offset 12 px to clear the left edge piece; the right edge reuses
            // only the first 12 px of the same tile.
            func_73729_b(cornerX + i * 24 + 12, cornerY, 0, 0, 24, 64);
        }
        //Last hole (made separately)
        func_73729_b(cornerX + lockLength * 24 + 12, cornerY, 0, 0, 12, 64);

        // lockpick
        GL11.glPushMatrix();
        // The translate origin is 78 px left of the lock plus the slide offset, so the rotation
        // below pivots the pick around that point.
        GL11.glTranslatef(cornerX - 78 + spriteLockpickX, cornerY + 24, 0.0F);
        GL11.glRotatef(spriteLockpickRotation, 0.0F, 0.0F, 1.0F);
        float realTick = ClientVariables.swing;
        // Adds an idle sway from the shared swing counter, up to 2 px vertically and 3 px
        // horizontally; the int casts drop the fraction, so the sprite moves in whole pixels.
        float val = (float) (Math.sin(realTick / 20) * 2.0f);
        float val2 = (float) (Math.sin(realTick / 40) * 3.0f);
        func_73729_b(-78 + (int) val2, (int) val, 60, 0, 192, 24);
        GL11.glPopMatrix();

        //pin holes
        for (i = 0; i < lockLength; ++i) {
            func_73729_b(cornerX + i * 24 + 18, cornerY - 48, 48, 48, 12, 24);
        }
        //pins
        for (i = 0; i < lockLength; ++i) {
            // Pins are drawn 24 above the corner plus their own offset; negative offsets raise a
            // pin.
            func_73729_b(cornerX + i * 24 + 18, cornerY + spritePinY[i] - 24, 48, 0, 12, 48);
        }

        // The left edge is drawn after the pick and pins so it sits on top of them.
        func_73729_b(cornerX, cornerY, 0, 0, 12, 64);

        /** chain overlay */
        GL11.glPushMatrix();
        GL11.glEnable(GL11.GL_BLEND);
        func_73729_b(cornerX, cornerY - 48, 0, 64, 16, 16);
        func_73729_b(cornerX + 80, cornerY - 48, 0, 64, 16, 16);
        GL11.glPopMatrix();

        /** Corner nails */
        GL11.glPushMatrix();
        GL11.glEnable(GL11.GL_BLEND);
        func_73729_b(cornerX + 2, cornerY + 2, 0, 80, 16, 16); // top-left
        func_73729_b(cornerX + 86, cornerY + 2, 0, 80, 16, 16); // top-right
        func_73729_b(cornerX + 2, cornerY + 54, 0, 80, 16, 16); // bottom-left
        func_73729_b(cornerX + 86, cornerY + 54, 0, 80, 16, 16); // bottom-right
        GL11.glPopMatrix();

        // An empty pin array counts as all set, so a lock of length 0 starts in the solved state.
        if (isAllTrue(isPinMoved)) {
            func_73732_a(field_146289_q, EnumChatFormatting.GREEN + I18n.func_135052_a("gui.lockpicking2"), field_146294_l / 2, cornerY + 80, 0);
            func_73732_a(field_146289_q, EnumChatFormatting.GRAY + I18n.func_135052_a("gui.lockpicking3"), field_146294_l / 2, cornerY + 90, 0);
        } else {
            //10 is the default font height and what we have to add to make it look "nice".
            func_73732_a(field_146289_q, I18n.func_135052_a("gui.lockpicking4"), field_146294_l / 2, cornerY + 80, 0);
            func_73732_a(field_146289_q, EnumChatFormatting.GRAY + I18n.func_135052_a("gui.lockpicking5"), field_146294_l / 2, cornerY + 90, 0);
            func_73732_a(field_146289_q, EnumChatFormatting.GRAY + I18n.func_135052_a("gui.lockpicking6"), field_146294_l / 2, cornerY + 100, 0);
        }
    }

    /**
     * Correct pins take 6 steps of 4 px and stay 24 px up. Wrong pins take 6 steps: at counts 6 to
     * 4 they rise 6 px each, and at 3 to 1 they drop 6 px each, ending where they began. The
     * moving flag clears on the call after the count reaches 0.
     */
    @Override
    public void func_73876_c() {
        super.func_73876_c();
        for (int i = 0; i < lockLength; i++) {
            //pin animation
            if (isSpritePinCorrect[i]) {
                if (spritePinMotion[i] > 0) {
                    spritePinY[i] -= 4;
                    spritePinMotion[i]--;
                }
            } else {
                if (spritePinMotion[i] == 0) {
                    isSpritePinMoving[i] = false;
                }
                if (spritePinMotion[i] > 3) {
                    spritePinY[i] -= 6;
                    spritePinMotion[i]--;
                } else if (spritePinMotion[i] > 0) {
                    spritePinY[i] += 6;
                    spritePinMotion[i]--;
                }
            }
        }
        //lockpick animation
        if (spriteLockpickMotion < 0) {
            // A key press adds 6 steps of 4 px, so each move slides the pick exactly one 24 px pin
            // spacing.
            spriteLockpickX -= 4;
            spriteLockpickMotion++;
        } else if (spriteLockpickMotion > 0) {
            spriteLockpickX += 4;
            spriteLockpickMotion--;
        }

        if (spriteLockpickRotationMotion == 0) {
            isSpriteLockpickRotating = false;
        }
        // Rotation motion 10 gives five steps of -1 degree (10 to 6), then five of +1 (5 to 1),
        // returning to 0.
        if (spriteLockpickRotationMotion > 5) {
            spriteLockpickRotation -= 1;
            spriteLockpickRotationMotion--;
        } else if (spriteLockpickRotationMotion > 0) {
            spriteLockpickRotation += 1;
            spriteLockpickRotationMotion--;
        }
    }

    @Override
    protected void func_73869_a(char character, int id) {
        super.func_73869_a(character, id);

        // Left and right each accept a bound movement key or an arrow key, and the bounds checks
        // keep pinNumber inside the array.
        if (id == field_146297_k.field_71474_y.field_74370_x.func_151463_i() || id == Keyboard.KEY_LEFT) {
            if (pinNumber - 1 >= 0) {
                pinNumber--;
                moveLockpickSprite(-6);
            }
        } else if (id == field_146297_k.field_71474_y.field_74366_z.func_151463_i() || id == Keyboard.KEY_RIGHT) {
            if (pinNumber + 1 <= lockLength - 1) {
                pinNumber++;
                moveLockpickSprite(6);
            }
        } else if (id == field_146297_k.field_71474_y.field_74351_w.func_151463_i() || id == Keyboard.KEY_UP) {
            // Only an unset pin can be checked. A check is sent on every qualifying press, even
            // during an animation, but the tilt restarts only once the previous tilt has finished.
            if (isPinMoved[pinNumber] == false && !isAllTrue(isPinMoved)) {
                if (!isSpriteLockpickRotating) {
                    rotateLockpickSprite();
                }
                Decimation.mainNetworkChannel.sendToServer(new Message_Interactive_Lockpick_CheckPin(tilePosX, tilePosY, tilePosZ, pinNumber, pinOrder));
            }
        } else if (id == Keyboard.KEY_RETURN && isAllTrue(isPinMoved)) {
            Decimation.mainNetworkChannel.sendToServer(new Message_Interactive_LockSuccess(tilePosX, tilePosY, tilePosZ));
            closeGUI();
        }
    }

    /**
     * Returns true for an empty array, since no element is false.
     */
    private boolean isAllTrue(boolean[] pins) {
        for (boolean value : pins) {
            if (value == false) {
                return false;
            }
        }
        return true;
    }

    //move the lockpick horizontally (left-right)
    private void moveLockpickSprite(int motion) {
        spriteLockpickMotion += motion;
    }

    //rotates the lockpick
    private void rotateLockpickSprite() {
        spriteLockpickRotationMotion = 10;
        isSpriteLockpickRotating = true;
    }

    //animate the pin sprite
    private void movePinSprite(int pin, boolean isCorrect) {
        // Every call restarts the pin's 6-step animation; only a wrong answer sets the moving flag
        // that pinFail checks.
        spritePinMotion[pin] = 6;
        if (isCorrect) {
            isSpritePinCorrect[pin] = true;
        } else {
            isSpritePinCorrect[pin] = false;
            isSpritePinMoving[pin] = true;
        }
    }

    /**
     * Entry point for the server's reply: true means the checked pin was the correct next one.
     */
    public void handlePinMatch(boolean state, int pinNumber) {
        if (state) {
            pinMatch(pinNumber);
        } else {
            pinFail(pinNumber);
        }
    }

    private void pinMatch(int pinNumber) {
        isPinMoved[pinNumber] = true;
        // The order counter goes up with each match, so the next check carries the new count.
        pinOrder++;
        movePinSprite(pinNumber, true);
    }

    private void pinFail(int pinNumber) {
        // Ignores a failure while that pin is still bouncing from an earlier one, so its animation
        // is not restarted halfway.
        if (!isSpritePinMoving[pinNumber]) {
            movePinSprite(pinNumber, false);
        }
    }

    public void closeGUI() {
        // Clears all state before closing, so if this instance is shown again it starts at the
        // first pin with nothing set.
        resetGUI();
        field_146297_k.func_147108_a(null);
        field_146297_k.func_71381_h();
    }

    public void resetGUI() {
        pinOrder = 0;
        pinNumber = 0;
        spriteLockpickMotion = 0;
        spriteLockpickX = 0;
        spriteLockpickRotation = 0;
        spriteLockpickRotationMotion = 0;
        // Uses the length of isPinMoved for every array; this works because the constructor gives
        // all per-pin arrays the same length.
        for (int i = 0; i < isPinMoved.length; i++) {
            isPinMoved[i] = false;
            isSpritePinCorrect[i] = false;
            spritePinMotion[i] = 0;
            spritePinY[i] = 0;
            isSpritePinMoving[i] = false;
        }

    }

    public boolean func_73868_f() {
        return false;
    }
}
