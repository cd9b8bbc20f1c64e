package net.belbemex.mod.client;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class ClientConfigLoader {
    public static Properties prop = new Properties();

    /**
     * Defaults are written only when the file is absent, so existing user values are never
     * overwritten. Loading runs in both cases.
     */
    public static void init() throws IOException {
        Properties prop = new Properties();
        OutputStream output = null;

        try {
            File file = new File("decimation_client.properties");
            if (!file.exists()) {
                output = new FileOutputStream("decimation_client.properties");

		        /* Default values */
                prop.setProperty("isModpack", "false");
                prop.setProperty("allowVanillaMonsters", "false");
                prop.setProperty("disableCustomMainMenu", "false");
				prop.setProperty("disableCustomPlayerList", "false");
                prop.setProperty("disableUpdates", "false");
                prop.setProperty("disableDefaultResourcePack", "false");
                prop.setProperty("hasSeenOptionsDisclaimer", "false");

                // The stored header warns the user not to edit isModpack.
                prop.store(output, "WARNING: Do not change value of 'isModpack'");
            }

            loadConfig();
        } catch (IOException io) {
            io.printStackTrace();
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * A missing key reads as false, because Boolean.parseBoolean returns false for null and for
     * any text other than "true", ignoring case. If the file is missing or unreadable, the error
     * is printed and ClientVariables stays unchanged.
     */
    public static void loadConfig() {
        Properties prop = new Properties();
        InputStream input = null;

        try {
            input = new FileInputStream("decimation_client.properties");
            prop.load(input);

            ClientVariables.isModpack = Boolean.parseBoolean(prop.getProperty("isModpack"));
            ClientVariables.disableMainMenu = Boolean.parseBoolean(prop.getProperty("disableCustomMainMenu"));
            ClientVariables.disableCustomPlayerList = Boolean.parseBoolean(prop.getProperty("disableCustomPlayerList"));
            ClientVariables.disableUpdates = Boolean.parseBoolean(prop.getProperty("disableUpdates"));
            ClientVariables.disableDefaultResourcePack = Boolean.parseBoolean(prop.getProperty("disableDefaultResourcePack"));
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
