package net.belbemex.mod.client.render.animation;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.belbemex.mod.client.model.weapon.ModelBeardieBase;
import net.belbemex.mod.common.item.weapon.ItemGun;
import net.minecraft.util.ResourceLocation;

/**
 * A first-person gun animation: one frame per tick, each with the gun's (and the moving hand's)
 * offset and rotation and the off hand's, plus the flags that drive a reload (see readAnim).
 */
public class Animation {
    public boolean active = false;
    public boolean reload = false;
    /**
     * The frame shown now. The first frame is the pose the animation starts in; its flags are never
     * acted on.
     */
    public int frame = 0;
    public List<Frame> frames = new ArrayList<>();
    /**
     * 0: the right hand moves with the gun, 1: the left one does.
     */
    public int hand = 0;
    public float posX, posY, posZ, rotX, rotY, rotZ;
    public float offHandPosX, offHandPosY, offHandPosZ, offHandRotX, offHandRotY, offHandRotZ;

    public static class Frame {
        /**
         * posX..rotZ, then offHandPosX..offHandRotZ.
         */
        public float[] values = new float[12];
        public boolean swch, load, repeat, tryBolt;
        /**
         * Where a repeat frame jumps back to; the frame after it plays next.
         */
        public int repeatFrame;
    }

    public void update(ModelBeardieBase model, ItemGun gun) {
        if (!active) return;
        if (++frame >= frames.size()) {
            active = false;
            return;
        }
        apply(frames.get(frame));
    }

    private void apply(Frame f) {
        float[] v = f.values;
        posX = v[0]; posY = v[1]; posZ = v[2]; rotX = v[3]; rotY = v[4]; rotZ = v[5];
        offHandPosX = v[6]; offHandPosY = v[7]; offHandPosZ = v[8]; offHandRotX = v[9]; offHandRotY = v[10]; offHandRotZ = v[11];
    }

    /**
     * Reads a .anib file from the mod's assets; a missing file gives an animation without frames,
     * which stops at its first update. The file is text, one line per frame; blank lines and lines
     * starting with # are skipped. "hand N" sets the moving hand. A frame line holds, in any order:
     * a leading number (the line stands for that many frames, its flags on the last of them),
     * "pos x y z", "rot x y z", "offPos x y z", "offRot x y z" (values not given stay as in the
     * frame before), and the flags "swch" (take the magazine out, MessageReload 0), "load" (load
     * the chosen ammo, MessageReload 1), "tryBolt" (when the gun was empty before, the gun's
     * Rack.anib takes over) and "repeat N" (while matching ammo is at hand and the gun not full,
     * frame N, counted from 0 and at least 1, plays next).
     */
    public static Animation readAnim(ResourceLocation location) {
        Animation anim = new Animation();
        InputStream in = Animation.class.getResourceAsStream("/assets/" + location.func_110624_b() + "/" + location.func_110623_a());
        if (in == null) return anim;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            float[] last = new float[12];
            String line;
            while ((line = reader.readLine()) != null) {
                String[] t = line.trim().split("\\s+");
                if (t[0].isEmpty() || t[0].startsWith("#")) continue;
                if (t[0].equals("hand")) {
                    anim.hand = Integer.parseInt(t[1]);
                    continue;
                }
                Frame f = new Frame();
                System.arraycopy(last, 0, f.values, 0, 12);
                int count = 1;
                for (int i = 0; i < t.length; i++) {
                    switch (t[i]) {
                        case "pos": i = read(t, i, f.values, 0); break;
                        case "rot": i = read(t, i, f.values, 3); break;
                        case "offPos": i = read(t, i, f.values, 6); break;
                        case "offRot": i = read(t, i, f.values, 9); break;
                        case "swch": f.swch = true; break;
                        case "load": f.load = true; break;
                        case "tryBolt": f.tryBolt = true; break;
                        case "repeat":
                            f.repeat = true;
                            f.repeatFrame = Integer.parseInt(t[++i]) - 1;
                            break;
                        default: count = Integer.parseInt(t[i]);
                    }
                }
                for (int n = 1; n < count; n++) {
                    Frame copy = new Frame();
                    copy.values = f.values;
                    anim.frames.add(copy);
                }
                anim.frames.add(f);
                last = f.values;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (!anim.frames.isEmpty()) anim.apply(anim.frames.get(0));
        return anim;
    }

    private static int read(String[] t, int i, float[] values, int offset) {
        for (int k = 0; k < 3; k++) values[offset + k] = Float.parseFloat(t[i + 1 + k]);
        return i + 3;
    }
}
