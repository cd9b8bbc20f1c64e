package net.belbemex.mod.client;

import com.mojang.authlib.Agent;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.yggdrasil.YggdrasilAuthenticationService;
import com.mojang.authlib.yggdrasil.YggdrasilMinecraftSessionService;
import com.mojang.authlib.yggdrasil.YggdrasilUserAuthentication;

import cpw.mods.fml.relauncher.ReflectionHelper;

import java.lang.reflect.Field;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.util.Session;

public class AuthManager {

    /**
     * One authentication service with a random client token per launch; the session service below
     * is created from it.
     */
    private static final YggdrasilAuthenticationService yas = new YggdrasilAuthenticationService(Minecraft.func_71410_x().func_110437_J(), UUID.randomUUID().toString());
    private static final YggdrasilUserAuthentication yua = (YggdrasilUserAuthentication)yas.createUserAuthentication(Agent.MINECRAFT);
    private static final YggdrasilMinecraftSessionService ymss = (YggdrasilMinecraftSessionService)yas.createMinecraftSessionService();

    /**
     * Joins a server with the current session, then asks whether that join took effect. Any
     * exception, or a result that is not complete, counts as invalid.
     */
    public static boolean isSessionValid() {
        try {
            GameProfile gp = Sessionutil.get().func_148256_e();
            String token = Sessionutil.get().func_148254_d();
            // A fresh id on each call, so the check can only match this join.
            String id = UUID.randomUUID().toString();
            ymss.joinServer(gp, token, id);
            if(ymss.hasJoinedServer(gp, id).isComplete())
            {
                System.out.println("Session validation successful!");
                return true;
            }
        } catch(Exception e) {
            System.out.println("Session validation failed: " + e.getMessage());
            return false;
        }
        System.out.println("Session validation failed!");
        return false;
    }

    static class Sessionutil {
        /**
         * Looked up under three candidate names, so whichever one the runtime class uses is found.
         */
        private static Field sessionField = ReflectionHelper.findField(Minecraft.class, "session", "S", "field_71449_j");

        static Session get() throws IllegalArgumentException, IllegalAccessException { return Minecraft.func_71410_x().func_110432_I(); }

        static void set(Session s) throws IllegalArgumentException, IllegalAccessException { sessionField.set(Minecraft.func_71410_x(), s); }
    }
}
