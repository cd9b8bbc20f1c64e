// Stand-in for JDA 3's AccountType (Discord cannot be reached): the kind of account that logs in.
package net.dv8tion.jda.core;

public enum AccountType {
    BOT
}
