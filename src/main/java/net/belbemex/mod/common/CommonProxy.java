/*
 * Proxy contract shared by both sides. The lifecycle hooks do nothing by default, and two message
 * handlers throw UnsupportedOperationException unless an implementation overrides them.
 * handlePlayerDataMessage passes a player-data message and the player it carries to readMessage,
 * which copies each field of the message into that player's CommonPlayerData.
 */
package net.belbemex.mod.common;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.GameRegistry;

import net.belbemex.mod.common.entity.blockentities.TileEntityFallingSupplyDrop;
import net.belbemex.mod.common.entity.blockentities.TileEntitySupplyDrop;
import net.belbemex.mod.utilities.net.Message_LootAnimation;
import net.belbemex.mod.utilities.net.Message_PlayerData;
import net.belbemex.mod.utilities.net.Message_PlayerData_Other;
import net.minecraft.entity.player.EntityPlayer;

public interface CommonProxy
{
    default void preInit(FMLPreInitializationEvent event)
    {
    };

    default void init(FMLInitializationEvent event)
    {
    };

    default void postInit(FMLPostInitializationEvent event)
    {
    };

    default void handlePlayerDataMessage(Message_PlayerData message)
    {
        // Applies the message to the player stored in the message itself, not to a separately
        // looked-up player.
        readMessage(message, message.player);
    };

    default void handleLootAnimation(Message_LootAnimation message)
    {
        // No shared behaviour exists; a side that receives these messages must override this, or
        // the call fails.
        throw new UnsupportedOperationException();
    };

    default void otherPlayerDataReceived(int entityId, Message_PlayerData_Other message)
    {
        throw new UnsupportedOperationException();
    };

    default void readMessage(Message_PlayerData message, EntityPlayer p)
    {
        // Every setter is called unconditionally, so the message replaces the player's current
        // values rather than merging with them.
        CommonPlayerData data = CommonPlayerData.get(p);
        data.setHumanityLevel(message.humanityLevel);

        data.setSwordSkill(message.swordSkill);
        data.setSwordLevel(message.swordLevel);

        data.setGunSkill(message.gunSkill);
        data.setGunLevel(message.gunLevel);

        data.setShieldSkill(message.shieldSkill);
        data.setShieldLevel(message.shieldLevel);

        data.setMedicalSkill(message.medicalSkill);
        data.setMedicalLevel(message.medicalLevel);

        data.setConditionBrokenleg(message.condition_brokenleg);
        data.setConditionInfected(message.condition_infected);
        data.setConditionBleeding(message.condition_bleeding);
        data.setConditionIrradiated(message.condition_irradiated);

        data.setWater(message.water);
        data.setBlood(message.blood);
        data.setBottleCaps(message.bottleCaps);
        data.setStance(message.stance);
        data.setLight(message.light);
        data.setCoordX_1(message.coordinate_x_1);
        data.setCoordY_1(message.coordinate_y_1);
        data.setCoordZ_1(message.coordinate_z_1);
        data.setCoordX_2(message.coordinate_x_2);
        data.setCoordY_2(message.coordinate_y_2);
        data.setCoordZ_2(message.coordinate_z_2);
        data.setPickupTimer(message.pickupTimer);

        data.setGesture(message.gesture);
        
        data.setSafeZoneTime(message.safezoneTime);
        data.setpvpTimer(message.pvpTimer);
        
        data.setBackpack(message.backpack);
        data.setVest(message.vest);
        data.setMask(message.mask);
        
        data.setInScaryZone(message.scaryZone);
        
        if (p.field_70170_p.field_72995_K) //isRemote 
        {
            // Days bought and last bought date are applied only when the player's world is remote;
            // a message handled on the other side leaves these two as they were.
            data.setDaysBought(message.daysBought);
            data.setLastBoughtDate(message.lastBoughtDate);
        }
    };

}
