/*
 * Kryo-registered message carrying an ArrayList of ServerObject entries; the list is null until
 * setServerObjects runs, and the setter keeps the given list itself, so later changes to that list
 * show through.
 */
package net.teldeto.discord.main.servermanager.sendandreceive;

import java.util.ArrayList;

import net.teldeto.discord.main.servermanager.serverobject.ServerObject;

public class Response_FromServer_ServerList {
	private ArrayList<ServerObject> ServerObjects;

	public ArrayList<ServerObject> getServerObjects() {
		return ServerObjects;
	}

	public void setServerObjects(ArrayList<ServerObject> serverObjects) {
		ServerObjects = serverObjects;
	}
}
