package net.belbemex.mod.server.clans;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.UUID;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.utilities.net.Message_ClearClanMembers;
import net.belbemex.mod.utilities.net.Message_GetClanMembers;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraftforge.common.UsernameCache;

public class ClanManager
{
	// Default clan main folder directory
	public static String clansDir = "clans/";

    private static File getClanFile(String clanName) throws IOException
    {
        File clanFile = new File(clansDir + clanName + ".json");
        String basePath = new File(clansDir).getCanonicalPath();
        if (!basePath.endsWith(File.separator)) basePath = basePath + File.separator;
        // Comparing canonical paths rejects names that resolve outside clansDir, such as "../x".
        // The trailing separator stops a sibling folder from passing the prefix test: base
        // "/srv/clans" would otherwise match "/srv/clansX/a.json".
        if (!clanFile.getCanonicalPath().startsWith(basePath))
        {
            throw new IOException("Invalid clan name: " + clanName);
        }
        return clanFile;
    }

    public static void refreshClans(EntityPlayer thePlayer) throws IOException
    {
        if (isPlayerInClan(thePlayer))
        {
            // Clients get a clear first, then one message per member name. The messages go to
            // every connected client, not only clan members.
            Decimation.mainNetworkChannel.sendToAll(new Message_ClearClanMembers(thePlayer.func_145782_y()));
            ArrayList<String> memberList = getMembersOfClanAsNames(getClanNameFromPlayer(thePlayer));
            for (int i = 0; i < memberList.size(); i++) {
                Decimation.mainNetworkChannel.sendToAll(new Message_GetClanMembers(thePlayer.func_145782_y(), memberList.get(i)));
            }
        } else {
            // A player outside any clan is sent a clear and a single empty name.
            Decimation.mainNetworkChannel.sendToAll(new Message_ClearClanMembers(thePlayer.func_145782_y()));
            Decimation.mainNetworkChannel.sendToAll(new Message_GetClanMembers(thePlayer.func_145782_y(), ""));
        }
    }

    public static void createClan(String clanName, EntityPlayer thePlayer) throws IOException
	{
		if (!doesClanExist(clanName)) //Check if the clan has been created
		{
			Gson gson = new GsonBuilder().setPrettyPrinting().create();

            ObjectClan clan = new ObjectClan();       // Create new clan object
			clan.clanName = clanName;		          // Add the name

            clan.clanMembers = new ArrayList<ObjectMember>();
            ObjectMember newMember = new ObjectMember();
            newMember.memberUUID = thePlayer.func_146103_bH().getId().toString();
            newMember.memberRank = EnumClanRank.LEADER;
            clan.clanMembers.add(newMember);
            // The user data entry is written before the confirmation below, which reads the
            // clan name back from user data.
            createUserDataInput(clanName, thePlayer); // Add the player to the user data file

			File clanFile = getClanFile(clanName);
            // FileWriter does not create missing parent folders, so clansDir must exist before the
            // write.
            new File(clansDir).mkdirs();
            if (!clanFile.exists())
			{
				clanFile.createNewFile();
			}

			// FileWriter truncates, so every save rewrites the whole clan JSON from the loaded
			// object.
			Writer writer = new FileWriter(clanFile);
			writer.write(gson.toJson(clan));
			writer.close();

			thePlayer.func_146105_b(new ChatComponentText("You've created the clan " + EnumChatFormatting.RED + getClanNameFromPlayer(thePlayer)));
		} else {
			thePlayer.func_146105_b(new ChatComponentText("The clan " + EnumChatFormatting.RED + clanName + EnumChatFormatting.RESET + " already exists!"));
		}
	}

    /**
     * Marks in the clan file that a user has joined.
     *
     * @param clanName The name of the clan to add them to
     * @param thePlayer The instance of the player being added
     * @throws IOException
     */
    public static void addPlayerToClan(String clanName, EntityPlayer thePlayer) throws IOException
    {
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        ObjectClan clanObject = getClanFromClanName(clanName);

        ArrayList<ObjectMember> memberList = clanObject.clanMembers;
        ObjectMember newMember = new ObjectMember();
        newMember.memberUUID = thePlayer.func_146103_bH().getId().toString();
        newMember.memberRank = EnumClanRank.MEMBER;
        // No duplicate check: calling this twice for one player adds two member records. New
        // members always get the MEMBER rank.
        memberList.add(newMember);

        clanObject.clanMembers = memberList;
        createUserDataInput(clanName, thePlayer);
        new File(clansDir).mkdirs();

        File clanFile = getClanFile(clanName);
        Writer writer = new FileWriter(clanFile);
        writer.write(gson.toJson(clanObject));
        writer.close();
    }

    /**
     * When a player joins a clan, or a clan was created,
     * the server marks the UUID and the name of the clan
     *
     * @param clanName Name of the clan
     * @param thePlayer The instance of the player being marked as a member of a clan
     * @throws IOException
     */
    public static void createUserDataInput(String clanName, EntityPlayer thePlayer) throws IOException
    {
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        ObjectUserData userDataObject = getUserDataFile();

        // With no readable user data file the player is not recorded, and no error is raised.
        if (userDataObject != null)
        {
            ObjectUserDataMember userDataMemberObject = new ObjectUserDataMember();
            userDataMemberObject.memberClanName = clanName;
            userDataMemberObject.memberUUID = thePlayer.func_146103_bH().getId().toString();

            userDataObject.userDataPlayers.add(userDataMemberObject);

            File userDataFile = new File("userData.json");

            Writer writer = new FileWriter(userDataFile);
            writer.write(gson.toJson(userDataObject));
            writer.close();
        }
    }

    /**
     * @return Returns the object from the file in its Java representation
     * @throws IOException
     */
    public static ObjectUserData getUserDataFile() throws IOException
    {
        File userDataFile = new File("userData.json");

        if (!userDataFile.exists())
        {
            // A failure to create the file is only printed. The exists check below then yields
            // null, and callers must handle it.
            try {
                ClanManager.createUserDataFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (userDataFile.exists())
        {
            BufferedReader br = new BufferedReader(new FileReader(userDataFile));
            ObjectUserData userDataObject = new Gson().fromJson(br, ObjectUserData.class);
            br.close();

            return userDataObject;
        }

        return null;
    }

    /**
     * Creates a user data file with the default information
     *
     * @throws IOException
     */
    public static void createUserDataFile() throws IOException
    {
        Gson gson = new GsonBuilder().setPrettyPrinting().create();

        ObjectUserData userData = new ObjectUserData();
        userData.userDataPlayers = new ArrayList<ObjectUserDataMember>();
        ObjectUserDataMember firstData = new ObjectUserDataMember();
        // The new file starts with one placeholder entry rather than an empty list.
        firstData.memberUUID = "admin";
        firstData.memberClanName = "1";
        userData.userDataPlayers.add(firstData);

        File userDataFile = new File("userData.json");

        if (!userDataFile.exists())
        {
            userDataFile.createNewFile();
        }

        Writer writer = new FileWriter(userDataFile);
        writer.write(gson.toJson(userData));
        writer.close();
    }

    /**
     * Empties the clan file and removes the clan's entries from the user data file
     *
     * @param clanName The name of the clan to be deleted
     * @throws IOException
     */
    public static void deleteClan(String clanName) throws IOException
	{
        new File(clansDir).mkdirs();
        File clanFile = getClanFile(clanName);
		if (clanFile.exists())
		{
			// The file is truncated but kept on disk. doesClanExist treats a zero-length file as
			// deleted.
			PrintWriter writer = new PrintWriter(clanFile);
			writer.print("");
			writer.close();
		}
        deleteClanFromDataFile(clanName);
	}

    /**
     * Removes the player from the clan and from the user data file
     *
     * @param clanName The name of the clan
     * @param thePlayer The instance of the player being removed
     * @throws IOException
     */
    public static void removePlayerFromClan(String clanName, EntityPlayer thePlayer) throws IOException
    {
        Gson gson = new GsonBuilder().setPrettyPrinting().create();

        ObjectClan clanobject = getClanFromClanName(clanName);

        ArrayList<ObjectMember> clanMembers = clanobject.clanMembers;
        ArrayList<ObjectMember> newClanMembers = new ArrayList<ObjectMember>();

        for (int i = 0; i < clanMembers.size(); i++)
        {
            // Every record with the player's id is dropped, and the file is rewritten even when
            // none matched.
            if (!clanMembers.get(i).memberUUID.equals(thePlayer.func_146103_bH().getId().toString()))
            {
                newClanMembers.add(clanMembers.get(i));
            }
        }

        // This removes all user data entries for the player, whatever clan they name.
        deletePlayerFromDataFile(thePlayer);
        clanobject.clanMembers = newClanMembers;

        File clanFile = getClanFile(clanName);
        if (!clanFile.exists())
        {
            clanFile.createNewFile();
        }

        Writer writer = new FileWriter(clanFile);
        writer.write(gson.toJson(clanobject));
        writer.close();
    }

    public static void addHumanity(String clanName) throws IOException
    {
        Gson gson = new GsonBuilder().setPrettyPrinting().create();

        ObjectClan clanobject = getClanFromClanName(clanName);

        // Humanity rises by 1 and is capped at 100: 100 stays 100.
        clanobject.clanHumanity++;
        if (clanobject.clanHumanity > 100)
        {
            clanobject.clanHumanity = 100;
        }

        File clanFile = getClanFile(clanName);
        if (!clanFile.exists())
        {
            clanFile.createNewFile();
        }

        Writer writer = new FileWriter(clanFile);
        writer.write(gson.toJson(clanobject));
        writer.close();
    }

    public static void removeHumanity(String clanName) throws IOException
    {
        Gson gson = new GsonBuilder().setPrettyPrinting().create();

        ObjectClan clanobject = getClanFromClanName(clanName);

        // Humanity drops by 10 and is floored at 0: 5 becomes 0, not -5.
        clanobject.clanHumanity = clanobject.clanHumanity - 10;
        if (clanobject.clanHumanity < 0)
        {
            clanobject.clanHumanity = 0;
        }

        File clanFile = getClanFile(clanName);
        if (!clanFile.exists())
        {
            clanFile.createNewFile();
        }

        Writer writer = new FileWriter(clanFile);
        writer.write(gson.toJson(clanobject));
        writer.close();
    }

    public static int getClanHumanity(String clanName) throws IOException
    {
        ObjectClan theClan = getClanFromClanName(clanName);

        return theClan.clanHumanity;
    }

    public static void addClanScore(String clanName, int givenAmount) throws IOException
    {
        Gson gson = new GsonBuilder().setPrettyPrinting().create();

        ObjectClan clanobject = getClanFromClanName(clanName);

        // The int is widened to long before adding. There is no upper cap.
        clanobject.clanScore += givenAmount;

        File clanFile = getClanFile(clanName);
        if (!clanFile.exists())
        {
            clanFile.createNewFile();
        }

        Writer writer = new FileWriter(clanFile);
        writer.write(gson.toJson(clanobject));
        writer.close();
    }

    public static void removeClanScore(String clanName, int givenAmount) throws IOException
    {
        Gson gson = new GsonBuilder().setPrettyPrinting().create();

        ObjectClan clanobject = getClanFromClanName(clanName);

        // The score is floored at 0: 30 minus 50 gives 0. A negative amount raises the score.
        clanobject.clanScore -= givenAmount;
        if (clanobject.clanScore < 0)
        {
            clanobject.clanScore = 0;
        }

        File clanFile = getClanFile(clanName);
        if (!clanFile.exists())
        {
            clanFile.createNewFile();
        }

        Writer writer = new FileWriter(clanFile);
        writer.write(gson.toJson(clanobject));
        writer.close();
    }

    public static long getClanScore(String clanName) throws IOException
    {
        ObjectClan theClan = getClanFromClanName(clanName);

        return theClan.clanScore;
    }

    public static void deleteClanFromDataFile(String clanName) throws IOException
    {
        Gson gson = new GsonBuilder().setPrettyPrinting().create();

        ObjectUserData userData = getUserDataFile();
        ArrayList<ObjectUserDataMember> userDataMember = userData.userDataPlayers;
        ArrayList<ObjectUserDataMember> newUserDataMember = new ArrayList<ObjectUserDataMember>();

        for (int i = 0; i < userDataMember.size(); i++)
        {
            // Removes every user data entry that names this clan. Clan files are not touched here.
            if (!userDataMember.get(i).memberClanName.equals(clanName))
            {
                newUserDataMember.add(userDataMember.get(i));
            }
        }

        userData.userDataPlayers = newUserDataMember;

        File userDataFile = new File("userData.json");
        if (!userDataFile.exists())
        {
            userDataFile.createNewFile();
        }

        Writer writer = new FileWriter(userDataFile);
        writer.write(gson.toJson(userData));
        writer.close();
    }

    public static void deletePlayerFromDataFile(EntityPlayer thePlayer) throws IOException
    {
        Gson gson = new GsonBuilder().setPrettyPrinting().create();

        ObjectUserData userData = getUserDataFile();
        ArrayList<ObjectUserDataMember> userDataMember = userData.userDataPlayers;
        ArrayList<ObjectUserDataMember> newUserDataMember = new ArrayList<ObjectUserDataMember>();

        for (int i = 0; i < userDataMember.size(); i++)
        {
            if (!userDataMember.get(i).memberUUID.equals(thePlayer.func_146103_bH().getId().toString()))
            {
                newUserDataMember.add(userDataMember.get(i));
            }
        }

        userData.userDataPlayers = newUserDataMember;

        File userDataFile = new File("userData.json");
        if (!userDataFile.exists())
        {
            userDataFile.createNewFile();
        }

        Writer writer = new FileWriter(userDataFile);
        writer.write(gson.toJson(userData));
        writer.close();
    }

    /**
     * Returns the clan in an object format.
     *
     * @param clanName Name of the clan
     * @return The object representation of the clan using its file
     * @throws IOException
     */
    public static ObjectClan getClanFromClanName(String clanName) throws IOException
	{
        File clanFile = getClanFile(clanName);

		// Gson returns null for an empty reader, so an emptied clan file must be caught here. This
		// method returns null when the file is missing or blank.
		if (clanFile.exists() && doesClanExist(clanName))
		{
			BufferedReader br = new BufferedReader(new FileReader(clanFile));
            ObjectClan theClan = new Gson().fromJson(br, ObjectClan.class);
			br.close();

			return theClan;
		}

		return null;
	}

    /**
     * @param clanName The name of the clan
     * @return True if the clan file exists and is not empty
     * @throws IOException
     */
    public static boolean doesClanExist(String clanName) throws IOException
	{
        File clanFile = getClanFile(clanName);
		if (clanFile.exists())
		{
			// An emptied file counts as no clan. deleteClan blanks the file rather than removing
			// it, so the name can be created again.
			if (clanFile.length() > 0) return true;
		}

		return false;
	}

    /**
     * @param player Instance of the player
     * @return True if the player exists in the user data file
     * @throws IOException
     */
    public static boolean isPlayerInClan(EntityPlayer player) throws IOException
    {
        ObjectUserData userDataFile = getUserDataFile();
        ArrayList<ObjectUserDataMember> userDataMembers = userDataFile.userDataPlayers;

        for (int i = 0; i < userDataMembers.size(); i++)
        {
            // Linear scan. Any entry with the player's id counts, including one for a clan that
            // has since been emptied.
            if (userDataMembers.get(i).memberUUID.equals(player.func_146103_bH().getId().toString()))
            {
                return true;
            }
        }

        return false;
    }

    /**
     * 
     * @param player Instance of the player
     * @return Name of the clan the player is a member of
     * @throws IOException
     */
    public static String getClanNameFromPlayer(EntityPlayer player) throws IOException
    {
        ObjectUserData userDataFile = getUserDataFile();
        ArrayList<ObjectUserDataMember> userDataMembers = userDataFile.userDataPlayers;

        for (int i = 0; i < userDataMembers.size(); i++)
        {
            // The first matching entry wins. Returns null when the player has no entry.
            if (userDataMembers.get(i).memberUUID.equals(player.func_146103_bH().getId().toString()))
            {
                return userDataMembers.get(i).memberClanName;
            }
        }

        return null;
    }

    /**
     * @param player Instance of the player
     * @return Returns the clan rank of the given player
     * @throws IOException
     */
    public static EnumClanRank getPlayerRank(EntityPlayer player) throws IOException
    {

        // Returns null when the player has no user data entry or no member record in that clan.
        if (isPlayerInClan(player))
        {
            ObjectClan clanObject = getClanFromClanName(getClanNameFromPlayer(player));
            ArrayList<ObjectMember> clanMembers = clanObject.clanMembers;

            for (int i = 0; i < clanMembers.size(); i++)
            {
                if (clanMembers.get(i).memberUUID.equals(player.func_146103_bH().getId().toString()))
                {
                    return clanMembers.get(i).memberRank;
                }
            }
        }

        return null;
    }

    /**
     * @return Returns the invite data from its file
     * @throws IOException
     */
    public static ObjectInvites getInvites() throws IOException
    {
        File userInvitesFile = new File("userInvites.json");

        if (!userInvitesFile.exists())
        {
            try {
                ClanManager.createUserInvitesFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (userInvitesFile.exists())
        {
            BufferedReader br = new BufferedReader(new FileReader(userInvitesFile));
            ObjectInvites invites = new Gson().fromJson(br, ObjectInvites.class);
            br.close();

            return invites;
        }

        return null;
    }

    /**
     * Creates the invite from the clan name, and player UUID
     *
     * @param clanName Name of the clan the player is invited to
     * @param thePlayer Instance of the player
     * @throws IOException
     */
    public static void createNewInvite(String clanName, EntityPlayer thePlayer) throws IOException
    {
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        ObjectInvites invites = getInvites();

        // If creating the file failed, the second read is null as well.
        if (invites == null)
        {
            createUserInvitesFile();
            invites = getInvites();
        }

        // clanName and playerUUID are parallel lists: index i of one pairs with index i of the
        // other. Every add or remove must touch both at the same index.
        invites.clanName.add(clanName);
        invites.playerUUID.add(thePlayer.func_146103_bH().getId().toString());

        File invitesFile = new File("userInvites.json");
        if (!invitesFile.exists())
        {
            invitesFile.createNewFile();
        }

        Writer writer = new FileWriter(invitesFile);
        writer.write(gson.toJson(invites));
        writer.close();
    }

    /**
     * Writes the invite file with its default entry
     *
     * @throws IOException
     */
    public static void createUserInvitesFile() throws IOException
    {
        Gson gson = new GsonBuilder().setPrettyPrinting().create();

        ObjectInvites invites = new ObjectInvites();
        invites.clanName = new ArrayList<String>();
        invites.playerUUID = new ArrayList<String>();

        // The placeholder pair keeps both lists non-empty on a fresh file.
        invites.clanName.add("DONTREMOVE");
        invites.playerUUID.add("DONTREMOVE");

        File invitesFile = new File("userInvites.json");
        if (!invitesFile.exists())
        {
            invitesFile.createNewFile();
        }

        Writer writer = new FileWriter(invitesFile);
        writer.write(gson.toJson(invites));
        writer.close();
    }

    /**
     * Removes the invite from the system, the given input is
     * the player UUID and the clan name
     *
     * @param clanName Name of the given clan
     * @param thePlayer Instance of the player
     * @throws IOException
     */
    public static void deleteInviteFromDataFile(String clanName, EntityPlayer thePlayer) throws IOException
    {
        Gson gson = new GsonBuilder().setPrettyPrinting().create();

        ObjectInvites inviteData = getInvites();
        ArrayList<String> clanNames = inviteData.clanName;
        ArrayList<String> playerUUIDs = inviteData.playerUUID;

        ArrayList<String> newClanNames = new ArrayList<String>();
        ArrayList<String> newPlayerUUIDs = new ArrayList<String>();

        for (int i = 0; i < clanNames.size(); i++)
        {
            // An entry is kept unless both clan and player match. Duplicate invites for the same
            // pair are all removed, and other invites of that player stay.
            if (!clanNames.get(i).equals(clanName) || !playerUUIDs.get(i).equals(thePlayer.func_146103_bH().getId().toString()))
            {
                newClanNames.add(clanNames.get(i));
                newPlayerUUIDs.add(playerUUIDs.get(i));
            }
        }

        inviteData.clanName = newClanNames;
        inviteData.playerUUID = newPlayerUUIDs;

        File invitesFile = new File("userInvites.json");
        if (!invitesFile.exists())
        {
            invitesFile.createNewFile();
        }

        Writer writer = new FileWriter(invitesFile);
        writer.write(gson.toJson(inviteData));
        writer.close();
    }

    /**
     * @param clanName Name of the given clan
     * @param player Instance of the player
     * @return True if the given player has an invitation to the given clan
     * @throws IOException
     */
    public static boolean doesPlayerHaveInviteToClan(String clanName, EntityPlayer player) throws IOException
    {
        ObjectInvites invites = getInvites();
        ArrayList<String> playerUUIDs = invites.playerUUID;
        ArrayList<String> clanNames = invites.clanName;

        // The loop reads both lists at the same index, so they must be the same length.
        if (playerUUIDs.size() > 0 && clanNames.size() > 0)
        {
            for (int i = 0; i < playerUUIDs.size(); i++)
            {
                if (playerUUIDs.get(i).equals(player.func_146103_bH().getId().toString()) && clanNames.get(i).equals(clanName))
                {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * @param clanName Name of the clan to get the members of
     * @return Returns a list of all the member names
     * @throws IOException
     */
    public static ArrayList<String> getMembersOfClanAsNames(String clanName) throws IOException
    {
        ObjectClan clanObject = getClanFromClanName(clanName);
        ArrayList<String> memberNames = new ArrayList<String>();

        ArrayList<ObjectMember> membersObj = clanObject.clanMembers;

        for (int i = 0; i < membersObj.size(); i++)
        {
            // Order follows clanMembers. UUID.fromString throws IllegalArgumentException on an id
            // that is not a UUID string.
            memberNames.add(UsernameCache.getLastKnownUsername(UUID.fromString(membersObj.get(i).memberUUID)));
        }

        return memberNames;
    }

    /**
     * Applies a basic formatting to the members
     *
     * @param clanName Name of the given clan
     * @return Members as a nice formatted string
     * @throws IOException
     */
    public static String getMembersOfClanAsNamesFormatted(String clanName) throws IOException
    {
        ObjectClan clanObject = getClanFromClanName(clanName);
        StringBuilder formattedText = new StringBuilder();

        ArrayList<ObjectMember> membersObj = clanObject.clanMembers;

        for (int i = 0; i < membersObj.size(); i++)
        {
            // Every name is followed by ", ", including the last: two members give "A, B, " with
            // gray and reset codes around each name.
            formattedText.append(EnumChatFormatting.GRAY).append(UsernameCache.getLastKnownUsername(UUID.fromString(membersObj.get(i).memberUUID))).append(EnumChatFormatting.RESET).append(", ");
        }

        return formattedText.toString();
    }
}
