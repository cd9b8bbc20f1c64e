// Stand-in for authlib's com.mojang.authlib.yggdrasil.YggdrasilUserAuthentication (never signs anyone in).
package com.mojang.authlib.yggdrasil;

public class YggdrasilUserAuthentication {
}
