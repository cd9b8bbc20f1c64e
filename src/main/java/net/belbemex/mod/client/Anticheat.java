package net.belbemex.mod.client;

import cpw.mods.fml.common.Loader;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

public class Anticheat
{
    private static String operatingSystem = null;

    /**
     * Returns true on the first rule that trips: more than five active mods, more than two entries
     * in mods/, or, on Windows, a tasklist line containing "cheatengine" or "cheat-engine".
     */
    public static boolean isCheating()
    {
        int modCount = Loader.instance().getActiveModList().size();
        if(modCount > 5)
            return true;

        File folder = new File("mods/");
        File[] listOfFiles = folder.listFiles();
        if(folder.exists() && listOfFiles != null && listOfFiles.length > 2)
            return true;


        // The OS name is read once and cached for later calls.
        if (operatingSystem == null)
        {
            operatingSystem = System.getProperty("os.name");
        }

        if (operatingSystem.startsWith("Windows"))
        {
            try {
                Process p = Runtime.getRuntime().exec(System.getenv("windir") + "\\system32\\" + "tasklist.exe");
                BufferedReader input = new BufferedReader(new InputStreamReader(p.getInputStream()));

                String line;
                while ((line = input.readLine()) != null) {

                    if (line.toLowerCase().contains("cheatengine") || line.toLowerCase().contains("cheat-engine"))
                        return true;
                }

                input.close();
            } catch (Exception err) {
                err.printStackTrace();
            }
        }

        return false;
    }
}
