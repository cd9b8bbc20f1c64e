// Stand-in for JDA 3's JDABuilder (Discord cannot be reached): logs in with the token, refusing a blank one as Discord does.
package net.dv8tion.jda.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.security.auth.login.LoginException;

import net.dv8tion.jda.core.hooks.ListenerAdapter;

public class JDABuilder {
    private final List<ListenerAdapter> listeners = new ArrayList<ListenerAdapter>();
    private String token;

    public JDABuilder(AccountType accountType) {
    }

    public JDABuilder addEventListener(ListenerAdapter... listeners) {
        this.listeners.addAll(Arrays.asList(listeners));
        return this;
    }

    public JDABuilder setToken(String token) {
        this.token = token;
        return this;
    }

    public JDA buildBlocking() throws LoginException {
        if (token == null || token.trim().isEmpty()) {
            throw new LoginException("Discord refused the login: the token is blank");
        }
        return new JDA(listeners);
    }
}
