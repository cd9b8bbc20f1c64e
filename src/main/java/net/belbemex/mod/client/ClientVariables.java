package net.belbemex.mod.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.ResourceLocation;
import net.teldeto.discord.main.servermanager.serverobject.PlayerProfile;
import net.teldeto.discord.main.servermanager.serverobject.ServerObject;

/**
 * The client's shared state, held in static fields.
 */
public class ClientVariables
{
	//Session and config
	public static boolean isSessionValid = false;
	public static boolean isModpack = false;
	public static boolean disableMainMenu = false;
	public static boolean disableCustomPlayerList = false;
	public static boolean disableDefaultResourcePack = false;
	public static boolean disableUpdates = false;

	//In-game screens
	public static boolean ingameGUI = false;
	public static boolean ingameStats = false;

	/**
	 * A running counter the client advances every tick; animations read it as their time.
	 */
	public static float swing = 0;

	//Main menu
	public static boolean isMainMenuLoaded = false;
	public static boolean hasSeenNotification = false;
	public static boolean hasPlayedNotificationOpenSound = false;
	public static boolean hasPlayedNotificationCloseSound = false;
	public static boolean disclaimer_communityservers = false;
	public static int menuBackgroundIndex = 0;
	public static float menuIntroFade = 1.0F;
	public static int menuRotation = 0;
	public static int menuRotation2 = 0;
	public static int backgroundFog1X = 1;
	public static int backgroundFog1Y = 0;
	public static int backgroundFog2X = 1;
	public static int backgroundFog2Y = 0;
	public static int backgroundFade1X = 1;
	public static int backgroundFade2X = 1;
	public static int backgroundFade2Y = 0;
	/**
	 * The welcome popup's bars start off screen: the top one above it, the bottom one below it.
	 */
	public static int notification_fade = 0;
	public static int notification_top_y = -40;
	public static int notification_bottom_y = 1000;

	//Notification popup, hidden above the screen until one is triggered
	public static boolean notificationEnabled = false;
	public static int notificationY = -34;
	public static int notificationTime = 0;
	public static String notificationTitle;
	public static String notificationText;
	public static ResourceLocation notificationImage;

	//Management network
	public static int globalPlayerCount = 0;
	public static List<ServerObject> serverObjects = new ArrayList<ServerObject>();
	public static PlayerProfile myProfile;

	//Clan members of this player, and the zones' corners (x1, y1, z1, x2, y2, z2)
	public static List<String> givenClanMembers = new ArrayList<String>();
	public static List<int[]> givenSafeZoneCoordinates = new ArrayList<int[]>();
	public static List<int[]> givenRadiationZoneCoordinates = new ArrayList<int[]>();
	public static List<int[]> givenScaryZoneCoordinates = new ArrayList<int[]>();
	public static List<int[]> givenMilitaryZoneCoordinates = new ArrayList<int[]>();
	/** The server's first vehicle spawn as "x/y/z" (Message_GetVehicleSpawns) */
	public static String givenVehicleSpawn = "";

	/**
	 * True once the menu's intro has faded out.
	 */
	public static boolean hasSeenIntro()
	{
		return isMainMenuLoaded;
	}
}
