/*
 * Assigns sequential discriminator ids to message types on a SimpleNetworkWrapper and binds each
 * to its handler and to the side that receives it. init calls registerMessage once per message,
 * and each call takes the next id from the shared static counter packetID, so the id a message
 * gets depends only on its position in init. The client and the server have to run init on the
 * same channel in the same order, so that a received discriminator maps to the same message class
 * on both ends.
 */
package net.belbemex.mod.utilities.net;

import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.relauncher.Side;

import net.belbemex.mod.utilities.net.gun.MessageGunFire;
import net.belbemex.mod.utilities.net.gun.MessageGunSound;
import net.belbemex.mod.utilities.net.gun.MessageReload;
import net.belbemex.mod.utilities.net.handlers.Handler_Lockpick_CheckPin;
import net.belbemex.mod.utilities.net.handlers.Handler_Lockpick_CheckPinResult;
import net.belbemex.mod.utilities.net.handlers.Handler_Lockpick_Success;

public class MessageRegistry
{
	/**
	 * Last id handed out; -1 means none yet, so the first id getNextPacketID returns is 0. It is
	 * never reset, so a second call to init would carry on numbering from the last id instead of
	 * starting again at 0.
	 */
	public static int packetID = -1;
	
	/**
	 * Increments before returning, which gives 0, 1, 2 and so on in call order.
	 */
	public static int getNextPacketID()
	{
		packetID++;
		return packetID;
	}
	
    /**
     * Each call is registerMessage(handler class, message class, id, side), where side is the side
     * whose handler runs: Side.SERVER entries handle messages sent by clients, and Side.CLIENT
     * entries handle messages sent by the server.
     */
    public static void init(SimpleNetworkWrapper givenNetworkWrapper)
    {
    	System.out.println("Initializing Message Registry");
    	
        // First registration, so Message_KeyboardInput takes id 0 and Message_PlayerData below
        // takes 1; inserting, removing or moving a line shifts the id of every message after it.
        givenNetworkWrapper.registerMessage(Message_KeyboardInput.Handler.class, Message_KeyboardInput.class, getNextPacketID(), Side.SERVER);

        givenNetworkWrapper.registerMessage(Message_PlayerData.Handler.class, Message_PlayerData.class, getNextPacketID(), Side.CLIENT);
        
        givenNetworkWrapper.registerMessage(Message_PlayerData_Other.Handler.class, Message_PlayerData_Other.class, getNextPacketID(), Side.CLIENT);
        
        givenNetworkWrapper.registerMessage(Message_LootAnimation.Handler.class, Message_LootAnimation.class, getNextPacketID(), Side.CLIENT);

        givenNetworkWrapper.registerMessage(Message_Cheating.Handler.class, Message_Cheating.class, getNextPacketID(), Side.SERVER);
        
        // The three lockpick messages use handler classes from the handlers package instead of a
        // nested Handler; the check-pin request is handled on the server and its result on the
        // client.
        givenNetworkWrapper.registerMessage(Handler_Lockpick_CheckPin.class, Message_Interactive_Lockpick_CheckPin.class, getNextPacketID(), Side.SERVER);
        
        givenNetworkWrapper.registerMessage(Handler_Lockpick_CheckPinResult.class, Message_Interactive_Lockpick_CheckPin_Result.class, getNextPacketID(), Side.CLIENT);
        
        givenNetworkWrapper.registerMessage(Handler_Lockpick_Success.class, Message_Interactive_LockSuccess.class, getNextPacketID(), Side.SERVER);

        givenNetworkWrapper.registerMessage(Message_Corpse.Handler.class, Message_Corpse.class, getNextPacketID(), Side.SERVER);
        
        givenNetworkWrapper.registerMessage(Message_Corpse_Client.Handler.class, Message_Corpse_Client.class, getNextPacketID(), Side.CLIENT);
        
        givenNetworkWrapper.registerMessage(Message_Interactive_StereoMusic.Handler.class, Message_Interactive_StereoMusic.class, getNextPacketID(), Side.CLIENT);
        
        givenNetworkWrapper.registerMessage(Message_Interactive_StereoMusic_Stop.Handler.class, Message_Interactive_StereoMusic_Stop.class, getNextPacketID(), Side.CLIENT);

        
        
        
        
        // Numbering carries straight on across the blank lines above: this is the thirteenth
        // registration, so Message_PlayerData_Server gets id 12.
        givenNetworkWrapper.registerMessage(Message_PlayerData_Server.Handler.class, Message_PlayerData_Server.class, getNextPacketID(), Side.SERVER);
        
        givenNetworkWrapper.registerMessage(Message_DeathSound.Handler.class, Message_DeathSound.class, getNextPacketID(), Side.CLIENT);
        
        givenNetworkWrapper.registerMessage(Message_HurtSound.Handler.class, Message_HurtSound.class, getNextPacketID(), Side.CLIENT);
        
        givenNetworkWrapper.registerMessage(Message_Cheating_Request.Handler.class, Message_Cheating_Request.class, getNextPacketID(), Side.CLIENT);
        
        // Message_PlaySound is handled on the client, while Message_PlaySound_Request below is
        // handled on the server.
        givenNetworkWrapper.registerMessage(Message_PlaySound.Handler.class, Message_PlaySound.class, getNextPacketID(), Side.CLIENT);
        
        givenNetworkWrapper.registerMessage(Message_PlaySound_Request.Handler.class, Message_PlaySound_Request.class, getNextPacketID(), Side.SERVER);

        givenNetworkWrapper.registerMessage(Message_Interactive_Trade.Handler.class, Message_Interactive_Trade.class, getNextPacketID(), Side.SERVER);

        givenNetworkWrapper.registerMessage(Message_NotificationToClient.Handler.class, Message_NotificationToClient.class, getNextPacketID(), Side.CLIENT);
        
        givenNetworkWrapper.registerMessage(Message_GetRadiationZones.Handler.class, Message_GetRadiationZones.class, getNextPacketID(), Side.CLIENT);
        
        givenNetworkWrapper.registerMessage(Message_DeleteRadiationZones.Handler.class, Message_DeleteRadiationZones.class, getNextPacketID(), Side.CLIENT);
        
        givenNetworkWrapper.registerMessage(Message_GetMilitaryZones.Handler.class, Message_GetMilitaryZones.class, getNextPacketID(), Side.CLIENT);
        
        givenNetworkWrapper.registerMessage(Message_DeleteMilitaryZones.Handler.class, Message_DeleteMilitaryZones.class, getNextPacketID(), Side.CLIENT);

        givenNetworkWrapper.registerMessage(Message_GetVehicleSpawns.Handler.class, Message_GetVehicleSpawns.class, getNextPacketID(), Side.CLIENT);

        givenNetworkWrapper.registerMessage(Message_CloseItem.Handler.class, Message_CloseItem.class, getNextPacketID(), Side.SERVER);
        
        givenNetworkWrapper.registerMessage(Message_Stance.Handler.class, Message_Stance.class , getNextPacketID(), Side.CLIENT);

        givenNetworkWrapper.registerMessage(Message_ClearClanMembers.Handler.class, Message_ClearClanMembers.class , getNextPacketID(), Side.CLIENT);

        givenNetworkWrapper.registerMessage(Message_GetClanMembers.Handler.class, Message_GetClanMembers.class , getNextPacketID(), Side.CLIENT);

        givenNetworkWrapper.registerMessage(Message_Particle.Handler.class, Message_Particle.class , getNextPacketID(), Side.CLIENT);
        
        givenNetworkWrapper.registerMessage(Message_Loot.Handler.class, Message_Loot.class, getNextPacketID(), Side.CLIENT);

        givenNetworkWrapper.registerMessage(Message_GetSafeZones.Handler.class, Message_GetSafeZones.class, getNextPacketID(), Side.CLIENT);
        
        givenNetworkWrapper.registerMessage(Message_DeleteSafeZones.Handler.class, Message_DeleteSafeZones.class, getNextPacketID(), Side.CLIENT);
        
        givenNetworkWrapper.registerMessage(Message_GetScaryZones.Handler.class, Message_GetScaryZones.class, getNextPacketID(), Side.CLIENT);
        
        givenNetworkWrapper.registerMessage(Message_DeleteScaryZones.Handler.class, Message_DeleteScaryZones.class, getNextPacketID(), Side.CLIENT);

        givenNetworkWrapper.registerMessage(Message_Backpack.Handler.class, Message_Backpack.class, getNextPacketID(), Side.CLIENT);
        
        givenNetworkWrapper.registerMessage(Message_ArmorPack.Handler.class, Message_ArmorPack.class, getNextPacketID(), Side.CLIENT);

        givenNetworkWrapper.registerMessage(Message_PInv_Stack.Handler.class, Message_PInv_Stack.class, getNextPacketID(), Side.CLIENT);

        givenNetworkWrapper.registerMessage(Message_MOTDToClient.Handler.class, Message_MOTDToClient.class, getNextPacketID(), Side.CLIENT);

        givenNetworkWrapper.registerMessage(Message_IsClimbing.Handler.class, Message_IsClimbing.class, getNextPacketID(), Side.SERVER);

        // The gun messages come from the gun subpackage; fire and reload are handled on the server
        // and the gun sound on the client.
        givenNetworkWrapper.registerMessage(MessageGunFire.Handler.class, MessageGunFire.class, getNextPacketID(), Side.SERVER);
        
        givenNetworkWrapper.registerMessage(MessageGunSound.Handler.class, MessageGunSound.class, getNextPacketID(), Side.CLIENT);

        givenNetworkWrapper.registerMessage(MessageReload.Handler.class, MessageReload.class, getNextPacketID(), Side.SERVER);

        // Screenshot exchange: the request is handled on the client, the response on the server,
        // and the display message back on the client.
        givenNetworkWrapper.registerMessage(Message_Screenshot_Request.Handler.class, Message_Screenshot_Request.class, getNextPacketID(), Side.CLIENT);

        givenNetworkWrapper.registerMessage(Message_Screenshot_Response.Handler.class, Message_Screenshot_Response.class, getNextPacketID(), Side.SERVER);

        // Last of the 46 registrations in this method, so it takes id 45.
        givenNetworkWrapper.registerMessage(Message_Screenshot_Display.Handler.class, Message_Screenshot_Display.class, getNextPacketID(), Side.CLIENT);

    }
}
