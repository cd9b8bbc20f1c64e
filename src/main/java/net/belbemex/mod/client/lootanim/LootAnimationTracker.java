/*
 * Runs a short camera cut toward the block at x, y, z. doAnimation starts a fade, tick moves the
 * NONE, FADE_IN, VIEW, FADE_OUT state machine on once per tick, and render draws a full-screen
 * black quad whose alpha follows timer. At timer 2 of each fade, when the screen is nearly black,
 * mc().field_71451_h is switched to a placed LootViewportEntity on the way in and back to the
 * player on the way out. VIEW lasts while mc().field_71462_r is non-null.
 */
package net.belbemex.mod.client.lootanim;

import javax.vecmath.Matrix3d;
import javax.vecmath.Vector3d;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.MathHelper;

import org.lwjgl.opengl.GL11;

public class LootAnimationTracker {

    private enum State {
        NONE
        ,FADE_IN
        ,VIEW
        ,FADE_OUT
        ;
    }

    private State state = State.NONE;
    private int x;
    private int y;
    private int z;
    private int timer;

    private static Minecraft mc()
    {
        return Minecraft.func_71410_x();
    }

    public void doAnimation(int x, int y, int z) {
        // Going through NONE first makes the FADE_IN a real change, so timer is reset even if a
        // fade-in is already running.
        transition(State.NONE);
        this.x = x;
        this.y = y;
        this.z = z;
        transition(State.FADE_IN);
    }

    public void render(float partialTicks) {
        if (state == State.FADE_IN || state == State.FADE_OUT) {
            double angularVelocity = 0.6283185307179586; // half a sine cycle over the 5-tick fade
            // Past the 5 ticks (FADE_IN waiting for the screen) alpha stays at the cycle's end, 0.
            double alpha = Math.sin(Math.min(timer + partialTicks, 5) * angularVelocity);

            Tessellator tessellator = Tessellator.field_78398_a;

            GL11.glEnable(GL11.GL_BLEND);
            GL11.glDisable(GL11.GL_TEXTURE_2D);
            OpenGlHelper.func_148821_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, 1, 0);
            // At timer 2 with no partial tick the alpha is sin(1.257), about 0.95, which is when
            // the camera swap happens.
            GL11.glColor4d(0, 0, 0, alpha);
            tessellator.func_78382_b();
            tessellator.func_78377_a(0, mc().field_71440_d, 0.0);
            tessellator.func_78377_a(mc().field_71443_c, mc().field_71440_d, 0.0);
            tessellator.func_78377_a(mc().field_71443_c, 0, 0.0);
            tessellator.func_78377_a(0, 0, 0.0);
            tessellator.func_78381_a();
            GL11.glEnable(GL11.GL_TEXTURE_2D);
            GL11.glDisable(GL11.GL_BLEND);
        }
    }

    public void tick() {
        switch (state) {
            case NONE:
                break;
            case FADE_IN:
                // The post-increment means the comparison sees the old value, so VIEW needs at
                // least five earlier ticks, and timer becomes 2 on the second tick.
                if (timer++ >= 5 && mc().field_71462_r != null) {
                    transition(State.VIEW);
                } else if (timer == 2) {
                    setupViewport();
                }
                break;
            case VIEW:
                if (mc().field_71462_r == null) {
                    transition(State.FADE_OUT);
                }
                break;
            case FADE_OUT:
                if (timer++ >= 5) {
                    transition(State.NONE);
                } else if (timer == 2) {
                    restoreViewport();
                }
                break;
            default:
                break;
        }
    }

    private void transition(State newState) {
        // While field_71441_e is null, every transition ends in NONE, which stops the animation.
        if (mc().field_71441_e == null)
        {
            newState = State.NONE;
        }

        // Repeating the current state leaves its timer running.
        if (state == newState) return;

        switch (newState) {
            case FADE_IN: {
                timer = 0;
                break;
            }
            case FADE_OUT: {
                timer = 0;
                break;
            }
            case VIEW: {
                timer = 0;
                break;
            }
            case NONE:
                break;
            default:
                break;
        }

        state = newState;
    }

    private void restoreViewport() {
        EntityClientPlayerMP player = mc().field_71439_g;
        if (mc().field_71451_h instanceof LootViewportEntity) {
            mc().field_71451_h.func_70106_y();
        }
        mc().field_71451_h = player;
    }

    private void setupViewport() {
        EntityClientPlayerMP player = mc().field_71439_g;
        LootViewportEntity entity = new LootViewportEntity(mc().field_71441_e);
        if (player == null) {
            return;
        }
        Vector3d targetToPlayer = new Vector3d(player.field_70165_t - x,
                (player.field_70163_u - 1) - y,
                player.field_70161_v - z);

        // The offset is turned 15 degrees about the vertical axis and stretched to 1.7 times its
        // length, so the camera sits beyond the player and off to one side. For example, a player
        // one block above the target's height and 10 blocks along z gives the offset (0, 0, 10),
        // which turns into about (-2.59, 0, 9.66) and puts the camera at the target plus (-4.40,
        // 0, 16.42).
        Matrix3d rotationMatrix = new Matrix3d();
        rotationMatrix.rotY(Math.toRadians(-15));

        rotationMatrix.transform(targetToPlayer);

        Vector3d cameraPos = new Vector3d(targetToPlayer);
        cameraPos.scale(1.7);
        cameraPos.add(new Vector3d(x, y, z));

        // Each delta works out to -0.7 times the rotated offset, which points from the camera back
        // at the target; in the example it is (1.81, 0, -6.76).
        double deltaX = (targetToPlayer.x + x) - cameraPos.x;
        double deltaY = (targetToPlayer.y + y) - cameraPos.y;
        double deltaZ = (targetToPlayer.z + z) - cameraPos.z;

        double horizontalDistance = MathHelper.func_76133_a((deltaX * deltaX + deltaZ * deltaZ));
        float pitch = (float) -(Math.atan2(deltaY, horizontalDistance) * (180D / Math.PI));
        // In the example, atan2 gives about -75 degrees, so yaw is about -165 and pitch is 0.
        float yaw = (float) (Math.atan2(deltaZ, deltaX) * (180D / Math.PI)) - 90F;

        entity.func_70012_b(cameraPos.x, cameraPos.y, cameraPos.z, yaw, pitch);

        mc().field_71441_e.func_72838_d(entity);

        mc().field_71451_h = entity;
    }
}
