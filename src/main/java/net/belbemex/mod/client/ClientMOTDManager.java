package net.belbemex.mod.client;

import java.util.concurrent.CompletableFuture;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.utilities.Scheduler;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;

/**
 * Holds no state of its own; setNewMOTD downloads the server's MOTD image into
 * ClientProxy.serverMOTDImage, which stays null until it arrives or when it can't be had.
 */
public class ClientMOTDManager
{
    public static void setNewMOTD(String givenMotdURL)
    {
        ClientProxy.serverMOTDImage = null;
        CompletableFuture.completedFuture(givenMotdURL)
                .thenApplyAsync(ClientProxy::downloadBanner, Decimation.executor)
                .whenCompleteAsync((img, x) -> {
                    if (x == null) {
                        ClientProxy.serverMOTDImage = Minecraft.func_71410_x().func_110434_K().func_110578_a("serverMOTD", new DynamicTexture(img));
                    }
                }, Scheduler.client());
    }
}
