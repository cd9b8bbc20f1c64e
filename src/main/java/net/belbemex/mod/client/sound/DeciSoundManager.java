/*
 * Builds a sounds.json file under the game directory from a shared list of Sound entries, then
 * registers that directory with the client as an extra resource source under the "deci" mod id.
 * init queues a sound and then calls registerAllSounds. addSound fills the list and skips names
 * already present. registerAllSounds writes every listed entry as JSON and then builds the
 * container. Sounds must be added before registerAllSounds runs, because the file reflects the
 * list only at the moment it is written.
 */
package net.belbemex.mod.client.sound;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.common.FMLModContainer;
import cpw.mods.fml.common.MetadataCollection;
import cpw.mods.fml.common.discovery.ContainerType;
import cpw.mods.fml.common.discovery.ModCandidate;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.HashMap;

import net.belbemex.mod.Decimation;

public class DeciSoundManager {

    /**
     * Shared list read by registerAllSounds; insertion order is the order entries appear in
     * sounds.json.
     */
    public static ArrayList<Sound> sounds = new ArrayList<Sound>();

    public static void init() {
        // A count of 2 makes this a multi-file entry, written as ["guns/fireMode1",
        // "guns/fireMode2"].
        addSound(new Sound("fireMode", "guns/fireMode", "player", 2));
        registerAllSounds();
    }

    public static void addSound(Sound sound) {
        // Names are compared case-insensitively, so adding "FireMode" after "fireMode" is ignored
        // and the first entry wins.
        for (Sound s : sounds) {
            if (s.name.equalsIgnoreCase(sound.name)) {
                return;
            }
        }
        sounds.add(sound);
    }

    public static void registerAllSounds() {
        try {
            File folder = new File(Decimation.mcDir, "Decimation/SoundLoader/assets/deci");
            if (!folder.exists()) {
                folder.mkdirs();
            }
            File file = new File(Decimation.mcDir, "Decimation/SoundLoader/assets/deci/sounds.json");
            if (!file.exists()) {
                file.createNewFile();
            }
            // FileWriter without append truncates the file, so each call rewrites sounds.json from
            // the current list.
            BufferedWriter writer = new BufferedWriter(new FileWriter(file));
            writer.write("{");
            writer.newLine();
            for (int i = 0; i < sounds.size(); i++) {
                Sound sound = sounds.get(i);
                if (sound.multiSound) {
                    writer.write("    \"" + sound.name + "\": {\"category\":\"" + sound.category + "\",\"sounds\": [");
                    // s runs from 1 to soundAmount inclusive, so the numbers appended to the path
                    // start at 1, with a separator between names but none after the last.
                    for (int s = 1; s < sound.soundAmount + 1; s++) {
                        writer.write("\"" + sound.path + s + "\"");
                        if (s != sound.soundAmount) {
                            writer.write(", ");
                        }
                    }
                    writer.write("]}");
                } else {
                    writer.write("    \"" + sound.name + "\": {\"category\":\"" + sound.category
                            + "\",\"sounds\": [{\"name\": \"" + sound.path + "\",\"stream:\": false}]}");
                }
                // Every entry except the last gets a trailing comma, so the object stays valid
                // JSON for any list size, including one entry.
                if (i != sounds.size() - 1) {
                    writer.append(",");
                }
                writer.newLine();
            }
            writer.write("}");
            writer.newLine();
            writer.close();

        } catch (Exception e) {
            System.out.print(
                    "Decimation: Failed to create external sounds.json for easier sound registry, the Decimation guns will have no sounds =(");
        }

        // Mod Container

        File loadDir = new File(Decimation.mcDir, "Decimation/SoundLoader");
        // The "deci" modid matches the assets/deci folder the file was written into.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("modid", "deci");
        map.put("name", "Decimation External sounds.json loader");
        map.put("version", "1.0");

        // The candidate points at the SoundLoader folder, whose assets/deci subfolder holds the
        // generated sounds.json.
        FMLModContainer container = new FMLModContainer("ww2.WWII",
                new ModCandidate(loadDir, loadDir, ContainerType.DIR), map);
        container.bindMetadata(MetadataCollection.from(null, ""));
        FMLClientHandler.instance().addModAsResource(container);
    }
}
