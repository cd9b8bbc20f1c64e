/*
 * Kryo-registered message wrapping one PlayerProfile, which stays null until assigned.
 */
package net.teldeto.discord.main.servermanager.sendandreceive;

import net.teldeto.discord.main.servermanager.serverobject.PlayerProfile;

public class Response_FromServer_PlayerProfile {
	public PlayerProfile givenProfile;
}
