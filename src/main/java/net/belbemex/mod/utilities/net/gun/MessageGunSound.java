/*
 * Server-to-client packet saying that a player fired, carrying the shooter's entity ID and three
 * sound resource names. The client handler picks one sound by the shooter's distance from the
 * local player and by whether the shot is suppressed. It plays that sound at the shooter's block
 * position. The local player's own shots, and shooters 160 or more blocks away, play nothing.
 */
package net.belbemex.mod.utilities.net.gun;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class MessageGunSound implements IMessage
{
    /**
     * toBytes and fromBytes must keep the same field order: the boolean, the int, then the three
     * strings.
     */
    public boolean isSuppressed = false;
    public int entityID;
    public String shootSound;
    public String distantSound;
    public String suppressedSound;

    /**
     * FML needs this constructor to build the message before fromBytes fills in the fields.
     */
    public MessageGunSound()
    {
    }

    public MessageGunSound(boolean getSuppressed, int getEntityID, String givenShootSound, String givenDistantSound, String givenSuppressedSound) {
        isSuppressed = getSuppressed;
        entityID = getEntityID;
        shootSound = givenShootSound;
        distantSound = givenDistantSound;
        suppressedSound = givenSuppressedSound;
    }

    @Override
    public void fromBytes(ByteBuf buf)
    {
        isSuppressed = buf.readBoolean();
        entityID = buf.readInt();
        shootSound = ByteBufUtils.readUTF8String(buf);
        distantSound = ByteBufUtils.readUTF8String(buf);
        suppressedSound = ByteBufUtils.readUTF8String(buf);
    }

    @Override
    public void toBytes(ByteBuf buf)
    {
        buf.writeBoolean(isSuppressed);
        buf.writeInt(entityID);
        // Every string is written unconditionally, so all three must be set before sending.
        ByteBufUtils.writeUTF8String(buf, shootSound);
        ByteBufUtils.writeUTF8String(buf, distantSound);
        ByteBufUtils.writeUTF8String(buf, suppressedSound);
    }

    public static class Handler implements IMessageHandler<MessageGunSound, IMessage>
    {
        @SideOnly(Side.CLIENT)
        @Override
        public IMessage onMessage(final MessageGunSound message, final MessageContext ctx)
        {
        // The body runs only on the client. On any other side the handler returns null without
        // touching client classes.
        if (FMLCommonHandler.instance().getSide().isClient()) {

            Minecraft mc = Minecraft.func_71410_x();
            World world = mc.field_71441_e;
            EntityPlayer myPlayer = mc.field_71439_g;
            // The ID must belong to a player, because the result is cast to EntityPlayer. An ID
            // that is not in the client world gives null, which the check below skips.
            EntityPlayer theirPlayer = (EntityPlayer) world.func_73045_a(message.entityID);


            // Play sounds
                if (world.func_73045_a(myPlayer.func_145782_y()) != null) {
                    // Equal IDs mean the local player fired, so nothing is played.
                    if (theirPlayer != null && myPlayer.func_145782_y() != theirPlayer.func_145782_y()) {
                        // If out of range of upscaled sounds, don't run code
                        if(myPlayer.func_70032_d(theirPlayer) < 160F) {

                            // Example: for a shooter 45 blocks away this test fails, so an
                            // unsuppressed shot plays distantSound at volume 20, and a suppressed
                            // one plays distantSound at volume 5, pitch 2. Under 30 blocks, a
                            // suppressed shot plays suppressedSound at volume 3, and any other
                            // plays shootSound at volume 5.
                            if (myPlayer.func_70032_d(theirPlayer) < 30F) {
                                if (message.isSuppressed) {
                                    // The coordinates are cast to int, which truncates toward
                                    // zero, so -0.7 becomes 0 rather than -1.
                                    Minecraft.func_71410_x().func_147118_V().func_147682_a(new PositionedSoundRecord(new ResourceLocation(message.suppressedSound), 3.0F, 1.0F, (int) theirPlayer.field_70165_t, (int) theirPlayer.field_70163_u, (int) theirPlayer.field_70161_v));
                                } else {
                                    Minecraft.func_71410_x().func_147118_V().func_147682_a(new PositionedSoundRecord(new ResourceLocation(message.shootSound), 5.0F, 1.0F, (int) theirPlayer.field_70165_t, (int) theirPlayer.field_70163_u, (int) theirPlayer.field_70161_v));
                                }
                            } else {
                                if (message.isSuppressed) {
                                    Minecraft.func_71410_x().func_147118_V().func_147682_a(new PositionedSoundRecord(new ResourceLocation(message.distantSound), 5.0F, 2.0F, (int) theirPlayer.field_70165_t, (int) theirPlayer.field_70163_u, (int) theirPlayer.field_70161_v));
                                } else {
                                    Minecraft.func_71410_x().func_147118_V().func_147682_a(new PositionedSoundRecord(new ResourceLocation(message.distantSound), 20.0F, 1.0F, (int) theirPlayer.field_70165_t, (int) theirPlayer.field_70163_u, (int) theirPlayer.field_70161_v));
                                }
                            }
                        }
                    }
                }
            }
            return null;
        }
    }
}
