/*
 * Acts as the base main menu screen that the other menu pages share. On init it adds a fixed
 * column of overhead buttons, picking the big action button from the concrete subclass and the
 * update and session state. If the client network is connected it also sends a player-profile
 * request and caches whether an update exists. Each frame draws layers in order: a mouse-shifted
 * background with scrolling fog, the top and bottom bars, a profile panel or a failure panel, the
 * parent's draw, then the banner, disclaimers, warnings and notifications. Button clicks pass
 * through addOverheadMenuActionPerformed, which ignores every click until both the notification
 * and the intro flags are set. Scroll offsets, rotation, page title and profile live in static
 * state that outlives any one screen instance.
 */
package net.belbemex.mod.client.gui.menu;

import java.awt.Color;
import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.client.ClientVariables;
import net.belbemex.mod.client.gui.api.GuiCustomButtonMenu;
import net.belbemex.mod.client.gui.api.GuiCustomScreen;
import net.belbemex.mod.client.gui.utilities.GuiUtils;
import net.belbemex.mod.client.gui.utilities.mainmenuutils.ServersManager;
import net.belbemex.mod.client.notifications.NotificationManager;
import net.belbemex.mod.common.CommonVariables;
import net.belbemex.mod.utilities.ClientProfileHelper;
import net.belbemex.mod.utilities.Scheduler;
import net.belbemex.mod.utilities.UpdateChecker;
import net.belbemex.mod.utilities.net.client_network.ClientServerListManager;
import net.teldeto.discord.main.servermanager.ClientNetworkConnection;
import net.teldeto.discord.main.servermanager.sendandreceive.Request_FromClient_PlayerProfile;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiMultiplayer;
import net.minecraft.client.gui.GuiOptions;
import net.minecraft.client.gui.GuiSelectWorld;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class GuiCustomMainMenu extends GuiCustomScreen {
	/**
	 * Button ids that the click switch matches against a button's id field. BUTTON_TEXTBOX_NEWS
	 * and BUTTON_TEXTBOX_UPDATES have no case there, so clicks carrying those ids do nothing in
	 * this class.
	 */
	public static final int BUTTON_EXIT = 0, BUTTON_SP = 1, BUTTON_MP = 2, BUTTON_TEXTBOX_NEWS = 3, BUTTON_TEXTBOX_UPDATES = 4, BUTTON_OPTIONS = 5, BUTTON_URL_WEBSITE = 6, BUTTON_URL_DONATE = 7, BUTTON_UPDATE = 8, BUTTON_OPEN_SERVERLIST = 9, BUTTON_OPEN_MAINMENU = 10, BUTTON_OPEN_UPDATES = 11, BUTTON_URL_DISCORD = 12, BUTTON_COMMUNITY_SERVERS = 13, BUTTON_URL_AFFILIATE = 14, BUTTON_URL_TWITTER = 15;

	private static final URI URL_HOMEPAGE,URL_DOWNLOAD,URL_DONATE,URL_DISCORD,URL_AFFILIATE,URL_TWITTER;

	static {
		// A malformed URI, including one built from CommonVariables.externalWebsite, is rethrown
		// unchecked, so the class fails to initialise instead of running with null links.
		try {
			URL_HOMEPAGE = new URI(CommonVariables.externalWebsite);
			URL_DOWNLOAD = new URI(CommonVariables.externalWebsite + "/download.html");
			URL_DONATE = new URI("http://www.zombie-mod.example/");
			URL_DISCORD = new URI("https://www.discord.gg/example-invite");
			URL_AFFILIATE = new URI("https://www.beastnode.com/portal/aff.php?aff=AFFILIATE_ID");
			URL_TWITTER = new URI("https://www.twitter.com/ExampleAccount");
		}
		catch (URISyntaxException e) {
			throw new RuntimeException(e);
		}
	}

	//Open a predefined URL with this method
	private static void openURL(URI uri) {
		try {
			// A failed browse, or a platform without desktop browsing, is just logged and the menu
			// stays open.
			Desktop.getDesktop().browse(uri);
		}
		catch (IOException | UnsupportedOperationException e) {
			Decimation.log.warn("Failed to open link");
		}
	}

	/**
	 * Static and shared by every menu instance: a value given to setTitle stays until it is set
	 * again and is drawn under the banner on whichever page renders next.
	 */
	public static String pageTitle = "Menu";
	public static void setTitle(String givenTitle){
		pageTitle = givenTitle;
	}

	/**
	 * When true, drawBackground adds a dark panel to the right of the 100-pixel button column.
	 */
	public boolean drawRightHalfBG = false; //Used for custom gradient BG
	/**
	 * The background index is read once, when the instance is built, so a later change to
	 * ClientVariables.menuBackgroundIndex only affects menus constructed afterwards.
	 */
	public ResourceLocation background = new ResourceLocation("deci:textures/gui/menu/background" + ClientVariables.menuBackgroundIndex + ".png");
	public ResourceLocation backgroundFog = new ResourceLocation("deci:textures/gui/menu/background_fog.png");
	public ResourceLocation backgroundFade = new ResourceLocation("deci:textures/gui/menu/background_fade.png");
	public ResourceLocation iconHome = new ResourceLocation("deci:textures/gui/menu/home.png");
	public ResourceLocation iconSettings = new ResourceLocation("deci:textures/gui/menu/settings.png");
	public ResourceLocation iconPower = new ResourceLocation("deci:textures/gui/menu/power.png");
	public ResourceLocation backgroundModelTexture = new ResourceLocation("deci", "textures/model/menu/backgroundmodel.png");

	@Override
	public void func_73866_w_() {
		// Runs on every init of the screen, so the profile request and the update check repeat
		// each time.
		super.func_73866_w_();

		//Init first set
		initOverheadMenu();

		//Request an updated player profile when connected
		if(ClientNetworkConnection.client.isConnected()){
			Request_FromClient_PlayerProfile request = new Request_FromClient_PlayerProfile();
			// Sends the session profile's UUID as a string.
			request.playerUUID = Minecraft.func_71410_x().func_110432_I().func_148256_e().getId().toString();
			ClientNetworkConnection.client.sendTCP(request);
		}

		//This checks if a new update is given
		hasUpdate = UpdateChecker.hasUpdate();
		if(hasUpdate){
			UpdateChecker.getLatestUpdate();
		}
	}

	//Buttons that are in this page syncs with overhead menu as well
	@Override
	public void func_146284_a(GuiButton button) {
		// The parent's handling runs first, then the shared overhead dispatch, so every subclass
		// gets the same navigation.
		super.func_146284_a(button);
		addOverheadMenuActionPerformed(button);
	}

	@Override
	public void func_73876_c() {
		super.func_73876_c();
	}

	/**
	 * Stays false until init runs, so the update banner is hidden before that.
	 */
	private boolean hasUpdate = false;
	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		// Draw order sets layering: background and bars first, then the profile panel, then the
		// parent's draw, then text overlays and finally notifications on top.
		drawBackground(mouseX, mouseY, partialTicks);
		drawTopBottomTabs();

		//Left Side Profile Menu
		int x = this.field_146294_l / 2 - 173;
		int y = 50 + 36;
		if(ClientVariables.myProfile != null && ClientNetworkConnection.client.isConnected()){
			// K/D is kills divided by deaths only when both are positive, e.g. 10 kills and 4
			// deaths gives 2.5; zero deaths or zero kills leaves it at 0. It is printed as a raw
			// double.
			double ratio = 0;
			if(ClientVariables.myProfile.playerKills > 0 && ClientVariables.myProfile.playerDeaths > 0){
				ratio = (double) ClientVariables.myProfile.playerKills / ClientVariables.myProfile.playerDeaths;
			}else{
				if(ClientVariables.myProfile.playerDeaths > 0){
					ratio = 0;
				}
			}

			GuiUtils.drawRectWithShadow2(x + 1, y - 34, 100, 33, Color.black, 180);
			GuiUtils.drawTextScaled(EnumChatFormatting.RED + "Rank: " + EnumChatFormatting.WHITE + ClientProfileHelper.getRankNameFromID(ClientVariables.myProfile.rankID), x + 2, y - 33, 0.75, 1);
			GuiUtils.drawTextScaled(EnumChatFormatting.RED + "Kills: " + EnumChatFormatting.WHITE + ClientVariables.myProfile.playerKills, x + 2, y - 26, 0.75, 1);
			GuiUtils.drawTextScaled(EnumChatFormatting.RED + "Zombie Kills: " + EnumChatFormatting.WHITE + ClientVariables.myProfile.zombieKills, x + 2, y - 20, 0.75, 1);
			GuiUtils.drawTextScaled(EnumChatFormatting.RED + "Deaths: " + EnumChatFormatting.WHITE + ClientVariables.myProfile.playerDeaths, x + 2, y - 14, 0.75, 1);
			GuiUtils.drawTextScaled(EnumChatFormatting.RED + "Player K/D: " + EnumChatFormatting.WHITE + ratio, x + 2, y - 8, 0.75, 1);

			//Draw player head icon
			if(ClientVariables.hasSeenNotification){
				GuiUtils.renderPlayerHead(Minecraft.func_71410_x().func_110432_I().func_111285_a(), x + 78, y - 29);
			}
		}else{
			// Reached when no profile has arrived or the connection is down; shows four
			// placeholder lines and a fixed head name.
			GuiUtils.drawRectWithShadow2(x + 1, y - 27, 100, 26, Color.black, 180);
			GuiUtils.drawTextScaled(EnumChatFormatting.DARK_RED + "*Failed to Connect*", x + 2, y - 26, 0.75, 1);
			GuiUtils.drawTextScaled(EnumChatFormatting.DARK_RED + "*Failed to Connect*", x + 2, y - 20, 0.75, 1);
			GuiUtils.drawTextScaled(EnumChatFormatting.DARK_RED + "*Failed to Connect*", x + 2, y - 14, 0.75, 1);
			GuiUtils.drawTextScaled(EnumChatFormatting.DARK_RED + "*Failed to Connect*", x + 2, y - 8, 0.75, 1);
			GuiUtils.renderPlayerHead("Zombie", x + 78, y - 23);
		}

		//Used for background 3d model
		ClientVariables.menuRotation = (field_146294_l - mouseX) / 8 - 80;
		ClientVariables.menuRotation2 = (field_146295_m - mouseY) / 12 - 10;

		// The parent draws here, after the panels, so everything below renders on top of it.
		super.func_73863_a(mouseX, mouseY, partialTicks);

		String modpackLine1;
		String modpackLine2;
		//Small disclaimers on the bottom of the screen
		if(ClientVariables.isModpack){
			modpackLine1 = EnumChatFormatting.RED + "Hey! You're running this Mod on a Launcher!";
			modpackLine2 = EnumChatFormatting.RED + "We always encourage you to try running the mod on a normal Forge Instance :)";
			GuiUtils.renderTextWithShadow(modpackLine1, this.field_146294_l / 2 - this.field_146289_q.func_78256_a(modpackLine1) / 2, this.field_146295_m - 30);
			GuiUtils.renderTextWithShadow(modpackLine2, this.field_146294_l / 2 - this.field_146289_q.func_78256_a(modpackLine2) / 2, this.field_146295_m - 20);
		}else{//Thank you for helping test Decimation - Beta!
			modpackLine1 = EnumChatFormatting.RED + "Thank you for helping test Decimation - " + "Beta" + "!";
			modpackLine2 = EnumChatFormatting.RED + "Remember to join our Discord! " + EnumChatFormatting.GRAY + "https://www.discord.gg/example-invite";
			GuiUtils.renderTextWithShadow(modpackLine1, this.field_146294_l / 2 - this.field_146289_q.func_78256_a(modpackLine1) / 2, this.field_146295_m - 30);
			GuiUtils.renderTextWithShadow(modpackLine2, this.field_146294_l / 2 - this.field_146289_q.func_78256_a(modpackLine2) / 2, this.field_146295_m - 20);
		}

		//MAIN BANNER INFO
		GL11.glPushMatrix();
		String version = EnumChatFormatting.GRAY + "" + EnumChatFormatting.BOLD + "Version " + "0.11b";
		GuiUtils.drawImageTransparent(5, 3, new ResourceLocation("deci:textures/gui/menu/banner.png"), 160, 35);
		GuiUtils.drawTextScaled(version, 62, 34, 0.5, 0);
		GuiUtils.drawTextScaled(EnumChatFormatting.RED + "Decimation - " + EnumChatFormatting.GRAY + "Zombie Apocalypse", 170, 15, 1.0, 1);
		GuiUtils.drawTextScaled(EnumChatFormatting.WHITE + pageTitle, 170, 25, 1.0, 1);
		GL11.glPopMatrix();

		GuiUtils.drawTextScaled(EnumChatFormatting.DARK_GRAY + "© Copyright - Decimation", 3, this.field_146295_m - 7, 0.5, 1);
		// Right-aligned by a fixed 54-pixel offset rather than the measured text width.
		GuiUtils.drawTextScaled(EnumChatFormatting.DARK_GRAY + "www.zombie-mod.example", this.field_146294_l - 50 - 4, this.field_146295_m - 7, 0.5, 1);

		// The update box sits in the top-left corner; the session warning below draws in the same
		// corner later, so when both apply the warning covers it.
		if(hasUpdate){
			GuiUtils.drawRectWithShadow2(0, 0, 220, 25, Color.black, 220);
			GuiUtils.renderTextWithShadow(EnumChatFormatting.GREEN + I18n.func_135052_a("menu.update.par1") + " (" + UpdateChecker.latestUpdate + ")", 3, 3);
			GuiUtils.renderTextWithShadow(EnumChatFormatting.RED + I18n.func_135052_a("menu.update.par2"), 3, 14);
		}

		if(!ClientVariables.isSessionValid){
			GuiUtils.drawRectWithShadow2(0, 0, 208, 30, Color.black, 220);
			GuiUtils.renderTextWithShadow(EnumChatFormatting.DARK_RED + I18n.func_135052_a("Warning! Your session is invalid!"), 3, 3);
			if(ClientVariables.isModpack){
				GuiUtils.renderTextWithShadow(EnumChatFormatting.RED + I18n.func_135052_a("Restart your WHOLE launcher to fix this!"), 3, 14);
			}else{
				GuiUtils.renderTextWithShadow(EnumChatFormatting.RED + I18n.func_135052_a("Close and Restart your game to fix this!"), 3, 14);
			}

			GuiUtils.renderCenteredTextScaledWithOutline(I18n.func_135052_a("(This could also mean that the Mojang Authentication Servers are down!)"), 96, 25, 0.5, 0xff5555);
		}

		// Drawn last so notifications stay above every other layer.
		NotificationManager.drawNotificationUI();
	}

	/**
	 * Adds proper sync with the top overhead menu
	 */
	public void addOverheadMenuActionPerformed(GuiButton button){
		// Until both flags are true, every button id falls through with no action.
		if(ClientVariables.hasSeenNotification && ClientVariables.hasSeenIntro()){
			switch(button.field_146127_k) {
			case BUTTON_EXIT:
				Minecraft.func_71410_x().func_71400_g();
				break;
			case BUTTON_SP:
				Minecraft.func_71410_x().func_147108_a(new GuiSelectWorld(this));
				break;
			case BUTTON_MP:
				Minecraft.func_71410_x().func_147108_a(new GuiMultiplayer(this));
				break;
			case BUTTON_OPTIONS:
				Minecraft.func_71410_x().func_147108_a(new GuiOptions(this, this.field_146297_k.field_71474_y));
				break;
			case BUTTON_URL_WEBSITE:
				openURL(URL_HOMEPAGE);
				break;
			case BUTTON_URL_DONATE:
				openURL(URL_DONATE);
				break;
			case BUTTON_UPDATE:
				// A failure here is only printed; no notification is shown.
				try {
					UpdateChecker.initializeUpdateClient();
				} catch (IOException e) {
					e.printStackTrace();
				}
				break;
			case BUTTON_OPEN_SERVERLIST:
				// The screen is replaced only when the async list lookup completes, and the
				// callback runs on Scheduler.client(). On failure it logs and the current menu
				// stays. The boolean passed on tells the new page whether it replaced a
				// server-list page.
				ClientServerListManager.updatePlayerCount();
				ServersManager.getServerList().whenCompleteAsync((list, x) -> {
							if(x != null) {
								Decimation.log.error("Failed to get servers", x);
							} else {
								Minecraft.func_71410_x().func_147108_a(new Gui_Menu_ServersList(list, this instanceof Gui_Menu_ServersList));
							}
						}, Scheduler.client());
						break;
			case BUTTON_OPEN_MAINMENU:
				// On the home page itself the button refreshes the current instance instead of
				// opening a new one; the updates case below works the same way.
				if(!(this instanceof Gui_Menu_Home)) Minecraft.func_71410_x().func_147108_a(new Gui_Menu_Home());
				else ((Gui_Menu_Home)this).refresh();

				break;
			case BUTTON_OPEN_UPDATES:
				if(!(this instanceof Gui_Menu_Updates)) Minecraft.func_71410_x().func_147108_a(new Gui_Menu_Updates());
				else ((Gui_Menu_Updates)this).refresh();
				break;
			case BUTTON_URL_DISCORD:
				openURL(URL_DISCORD);
				break;
			case BUTTON_COMMUNITY_SERVERS:
				//Refresh list
				ClientServerListManager.requestServerList();
				ClientServerListManager.updatePlayerCount();

				// An empty or null serverObjects shows the error notification without changing
				// screens.
				if(ClientVariables.serverObjects != null && ClientVariables.serverObjects.size() > 0){
					try {
						Minecraft.func_71410_x().func_147108_a(new Gui_Menu_ServersList_Community(ClientServerListManager.getServerListFormatted(), this instanceof Gui_Menu_ServersList_Community));
					} catch (IOException e) {
						e.printStackTrace();
						NotificationManager.triggerNotification(EnumChatFormatting.RED + "Error! Can't load servers!", "Do any Servers exist on the Community List?", new ResourceLocation("deci:textures/gui/menu/notification_warning.png"));
						// Leaves the switch early so the disclaimer is not shown after a load
						// failure.
						break;
					}

					//Show disclaimer about community servers
					if(!ClientVariables.disclaimer_communityservers){
						ClientVariables.disclaimer_communityservers = true;
						NotificationManager.triggerNotification(EnumChatFormatting.AQUA + "Disclaimer:", "Community Servers are NOT affiliated with Official Decimation!", new ResourceLocation("deci:textures/gui/menu/notification_generic.png"));
					}
				}else{
					NotificationManager.triggerNotification(EnumChatFormatting.RED + "Error! Can't load servers!", "Do any Servers exist on the Community List?", new ResourceLocation("deci:textures/gui/menu/notification_warning.png"));
				}
				break;
			case BUTTON_URL_AFFILIATE:
				openURL(URL_AFFILIATE);
				break;
			case BUTTON_URL_TWITTER:
				openURL(URL_TWITTER);
				break;
		}
		}
	}
	
	/**
	 * Render background first
	 */
	public void drawBackground(int mouseX, int mouseY, float partialTicks){
		GL11.glPushMatrix();
		float max = -80;

		//PASS 1 (BG image)
		GuiUtils.drawImage(-50 - (ClientVariables.menuRotation / 4.0F), max - ClientVariables.menuRotation2 - 20, background, this.field_146294_l * 1.5D, this.field_146295_m * 1.5D);
		drawFog(); //First fog pass (grey blobs)
		drawFade(); //Second fog pass (black to see through)
		GL11.glPopMatrix();

		if(drawRightHalfBG){
			int x = this.field_146294_l / 2 - 173;
			// The dark panel starts 104 pixels past the column origin, right of the 100-wide
			// buttons at x+1.
			GuiUtils.drawRectWithShadow(x + 104, 73, 247, 150, "0x000000", 0.9f);
		}
	}

	public void drawFog(){
		// Offsets move 2 units per call, that is per rendered frame, so scroll speed follows frame
		// rate. Layer 1 runs down to -2*field_146294_l and resets to 1; layer 2 runs up to
		// 2*field_146294_l, resets to 1, and is drawn shifted left by that same span.
		int backgroundLength = -(this.field_146294_l * 2);

		//Scroll the two fog layers in opposite directions, wrapping around
		ClientVariables.backgroundFog1X -= 2;
		if(ClientVariables.backgroundFog1X <= backgroundLength){
			ClientVariables.backgroundFog1X = 1;
		}
		ClientVariables.backgroundFog2X += 2;
		if(ClientVariables.backgroundFog2X >= this.field_146294_l * 2){
			ClientVariables.backgroundFog2X = 1;
		}

		GL11.glPushMatrix();
		// At half scale the 4*field_146294_l draw width covers twice the screen, which leaves room
		// for the scrolling offset before the wrap.
		GL11.glScaled(0.5, 0.5, 0.5);
		GL11.glEnable(GL11.GL_BLEND);
		GuiUtils.drawImageTransparent(ClientVariables.backgroundFog1X, ClientVariables.backgroundFog1Y, backgroundFog, this.field_146294_l * 2 * 2, this.field_146295_m * 2, 0.1);
		// Stretches the second fog layer vertically by 1.2 relative to the first, on top of the
		// half scale.
		GL11.glScaled(1, 1.2, 1.2);
		GuiUtils.drawImageTransparent(ClientVariables.backgroundFog2X - this.field_146294_l * 2, ClientVariables.backgroundFog2Y, backgroundFog, this.field_146294_l * 2 * 2, this.field_146295_m * 2, 0.1);
		GL11.glDisable(GL11.GL_BLEND);
		GL11.glPopMatrix();
	}

	public void drawFade(){
		// Uses the same wrap rule as drawFog, but these offsets are separate, and the layer drawn
		// here uses alpha 0.3 instead of 0.1.
		int backgroundLength = -(this.field_146294_l * 2);

		//Scroll the two fade layers in opposite directions, wrapping around
		ClientVariables.backgroundFade1X -= 2;
		if(ClientVariables.backgroundFade1X <= backgroundLength){
			ClientVariables.backgroundFade1X = 1;
		}
		ClientVariables.backgroundFade2X += 2;
		if(ClientVariables.backgroundFade2X >= this.field_146294_l * 2){
			ClientVariables.backgroundFade2X = 1;
		}

		GL11.glPushMatrix();
		GL11.glScaled(0.5, 0.5, 0.5);
		GL11.glEnable(GL11.GL_BLEND);
		GuiUtils.drawImageTransparent(ClientVariables.backgroundFade2X - this.field_146294_l * 2, ClientVariables.backgroundFade2Y, backgroundFade, this.field_146294_l * 2 * 2, this.field_146295_m * 2, 0.3);
		GL11.glDisable(GL11.GL_BLEND);
		GL11.glPopMatrix();
	}

	/**
	 * Overhead menu that will remain the same throughout pages!
	 */
	public void initOverheadMenu(){
		// Rows step 21 pixels from y 86 (86, 107, 128, 149, 170) with height 20, leaving a 1-pixel
		// gap. The home icon at x+1 and the 69-wide action button at x+32 end together at x+101,
		// the right edge of the 100-wide column.
		int x = this.field_146294_l / 2 - 173;
		int y = 86;
		int buttonWidth = 100;
		field_146292_n.add(new GuiCustomButtonMenu(x + 1, y, iconHome));

		//Big play button
		if(this instanceof Gui_Menu_ServersList){
			field_146292_n.add(new GuiCustomButtonMenu(BUTTON_OPEN_SERVERLIST, x + 32, y, 69, 20, I18n.func_135052_a("menu.button.refresh")));
		}else if(this instanceof Gui_Menu_ServersList_Community){
			field_146292_n.add(new GuiCustomButtonMenu(BUTTON_COMMUNITY_SERVERS, x + 32, y, 69, 20, I18n.func_135052_a("menu.button.refresh")));
		}else{
			if(UpdateChecker.hasUpdate()){
				field_146292_n.add(new GuiCustomButtonMenu(BUTTON_UPDATE, x + 32, y, I18n.func_135052_a("menu.button.update"), "0xff5050", EnumChatFormatting.YELLOW + "Update Game!"));
			}else{
				if(ClientVariables.isSessionValid){
					field_146292_n.add(new GuiCustomButtonMenu(BUTTON_OPEN_SERVERLIST, x + 32, y, I18n.func_135052_a("menu.button.play"), "0x339933", EnumChatFormatting.GREEN + "Play now!"));
				}else{
					field_146292_n.add(new GuiCustomButtonMenu(BUTTON_OPEN_SERVERLIST, x + 32, y, I18n.func_135052_a("menu.button.playoffline"), "0x808080", EnumChatFormatting.GRAY + "Play offline"));
				}
			}
		}

		field_146292_n.add(new GuiCustomButtonMenu(BUTTON_URL_DONATE, x + 1, y + 21, buttonWidth, 20, I18n.func_135052_a("menu.button.donate"), "Our Webstore!", Color.black));

		field_146292_n.add(new GuiCustomButtonMenu(BUTTON_OPEN_UPDATES, x + 1, y + 42, buttonWidth, 20, I18n.func_135052_a("menu.button.newsandupdates"), "View Updates!", Color.black));
		field_146292_n.add(new GuiCustomButtonMenu(BUTTON_OPTIONS, x + 1, y + 63, buttonWidth, 20, I18n.func_135052_a("menu.button.settings")));
		field_146292_n.add(new GuiCustomButtonMenu(BUTTON_EXIT, x + 1, y + 84, buttonWidth, 20, I18n.func_135052_a("menu.button.exit")));
		// The Discord and Twitter buttons are anchored 65 pixels from the right edge, inside the
		// 40-pixel top bar.
		field_146292_n.add(new GuiCustomButtonMenu(BUTTON_URL_DISCORD, field_146294_l - 65, 6, 59, 12, I18n.func_135052_a(EnumChatFormatting.RED + "Discord")));
		field_146292_n.add(new GuiCustomButtonMenu(BUTTON_URL_TWITTER, field_146294_l - 65, 23, 59, 12, I18n.func_135052_a(EnumChatFormatting.RED + "Twitter")));
	}

	/**
	 * Draws the dark top and bottom bars
	 */
	public void drawTopBottomTabs(){
		//Render top/bottom overlay
		GL11.glPushMatrix();
		// Both bars are 40 pixels high at alpha 140 and span the full width, at the top and bottom
		// edges.
		GuiUtils.drawRectWithShadow2(0, 0, this.field_146294_l, 40, Color.black, 140);
		GuiUtils.drawRectWithShadow2(0, this.field_146295_m - 40, this.field_146294_l, 40, Color.black, 140);
		GL11.glPopMatrix();
	}
}
