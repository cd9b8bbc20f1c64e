/*
 * Adds receive callbacks to the shared KryoNet client held by ClientNetworkConnection, and the
 * side FML reports at init time decides which set is added. On the game client, replies from the
 * management server are stored in static ClientVariables fields: the player profile, the server
 * list and the global player count, which other code then reads. On a dedicated server, a Discord
 * auth-code reply is matched by UUID against the online players. The matching player gets a
 * notification packet and chat lines with the code and the link command.
 */
package net.belbemex.mod.utilities.net.client_network;

import com.esotericsoftware.kryonet.Connection;
import com.esotericsoftware.kryonet.Listener;

import cpw.mods.fml.common.FMLCommonHandler;

import java.util.List;
import java.util.UUID;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.client.ClientVariables;
import net.belbemex.mod.utilities.net.Message_NotificationToClient;
import net.teldeto.discord.main.servermanager.ClientNetworkConnection;
import net.teldeto.discord.main.servermanager.sendandreceive.Response_FromServer_DiscordAuthCode;
import net.teldeto.discord.main.servermanager.sendandreceive.Response_FromServer_PlayerCount;
import net.teldeto.discord.main.servermanager.sendandreceive.Response_FromServer_PlayerProfile;
import net.teldeto.discord.main.servermanager.sendandreceive.Response_FromServer_ServerList;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

public class ClientListenerManager {

    /**
     * Must run after ClientNetworkConnection.client exists, because both branches dereference it.
     * Each call adds one more listener, so calling this twice makes every reply handled twice.
     */
    public static void init(){

        // CLIENTSIDED LISTENERS

        if (FMLCommonHandler.instance().getSide().isClient()) {

            // Client-side listener for client
                    ClientNetworkConnection.client.addListener(new Listener() {
                        // KryoNet calls this for every object the management server sends. Each
                        // instanceof check below is independent, and any type not listed is
                        // ignored.
                        public void received (Connection connection, Object object) {

                            if(object instanceof Response_FromServer_PlayerProfile) {
                                Response_FromServer_PlayerProfile response = (Response_FromServer_PlayerProfile) object;
                                // Overwrites the shared profile with the latest reply, so
                                // ClientVariables holds a profile only after a profile response
                                // has arrived.
                                ClientVariables.myProfile = response.givenProfile;
                            }

                            if(object instanceof Response_FromServer_ServerList){
                                Response_FromServer_ServerList response = (Response_FromServer_ServerList) object;
                                ClientVariables.serverObjects = response.getServerObjects();
                            }

                            if(object instanceof Response_FromServer_PlayerCount){
                                Response_FromServer_PlayerCount response = (Response_FromServer_PlayerCount) object;
                                ClientVariables.globalPlayerCount = response.getPlayerCount();
                            }
                            if(object instanceof Response_FromServer_DiscordAuthCode){
                                Response_FromServer_DiscordAuthCode response = (Response_FromServer_DiscordAuthCode) object;

                                // in case this somehow runs server-sided

                                if(FMLCommonHandler.instance().getSide().isServer() && MinecraftServer.func_71276_C().func_130014_f_().func_152378_a(UUID.fromString(response.getPlayerUUID())) != null){

                                    // This branch acts only when FML reports the server side. The
                                    // UUID string must parse, or UUID.fromString throws
                                    // IllegalArgumentException, and the player lookup is repeated
                                    // here after the null test above.
                                    EntityPlayer thePlayer = MinecraftServer.func_71276_C().func_130014_f_().func_152378_a(UUID.fromString(response.getPlayerUUID()));
                                    if(thePlayer != null) {
                                        // sendToAll delivers the notification to every connected
                                        // client, tagged with this player's entity ID, while the
                                        // chat line below goes to this player alone.
                                        Decimation.mainNetworkChannel.sendToAll(new Message_NotificationToClient(thePlayer.func_145782_y(), "Auth Code: " + EnumChatFormatting.WHITE + response.getAuthCode(), "Join our Discord and follow the Instructions!", "deci:textures/gui/menu/notification_discord.png"));
                                        thePlayer.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Your Discord Auth Code is: " + EnumChatFormatting.WHITE + response.getAuthCode()));
                                    }
                                }
                            }
                        }
                    });
        }

        // SERVERSIDED LISTENERS

        if(FMLCommonHandler.instance().getSide().isServer()) {

            ClientNetworkConnection.client.addListener(new Listener() {
                public void received (Connection connection, Object object) {

                    // The server instance and its online player list are fetched for every
                    // received object, before its type is checked.
                    MinecraftServer theServer = MinecraftServer.func_71276_C();
                    List<EntityPlayerMP> playerList = theServer.func_71203_ab().field_72404_b;

                    if (object instanceof Response_FromServer_DiscordAuthCode) {
                        Response_FromServer_DiscordAuthCode response = (Response_FromServer_DiscordAuthCode) object;


                        if (FMLCommonHandler.instance().getSide().isServer()) {
                            for (int i = 0; i < playerList.size(); i++) {
                                EntityPlayer aPlayer = playerList.get(i);

                                // The UUIDs are compared as exact strings, so the reply's UUID
                                // must use the lowercase hyphenated form that UUID.toString
                                // produces. The loop has no break, so every matching entry is
                                // messaged.
                                if (aPlayer.func_146103_bH().getId().toString().equals(response.getPlayerUUID())) {

                                    Decimation.mainNetworkChannel.sendToAll(new Message_NotificationToClient(aPlayer.func_145782_y(), "Discord Auth Code", "Your Discord Auth Code is: " + EnumChatFormatting.RED + response.getAuthCode(), "deci:textures/gui/menu/notification_discord.png"));
                                    aPlayer.func_146105_b(new ChatComponentText(EnumChatFormatting.WHITE + "Your Discord Auth Code is: " + EnumChatFormatting.RED + response.getAuthCode()));
                                    aPlayer.func_146105_b(new ChatComponentText(EnumChatFormatting.WHITE + "Type the following on our #link_profile Discord Channel:"));
                                    // Builds the exact command the player must post: "!link",
                                    // their profile UUID and the auth code, separated by spaces.
                                    aPlayer.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "!link " + aPlayer.func_146103_bH().getId().toString() + " " + response.getAuthCode()));
                                }
                            }
                        }
                    }
                }
            });
        }
    }
}
