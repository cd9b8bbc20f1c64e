// Stand-in for JDA 3's RestAction (Discord cannot be reached): a request that runs when completed.
package net.dv8tion.jda.core.requests;

import java.util.function.Supplier;

public class RestAction<T> {
    private final Supplier<T> action;

    public RestAction(Supplier<T> action) {
        this.action = action;
    }

    public T complete() {
        return action.get();
    }
}
