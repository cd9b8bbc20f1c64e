// Stand-in for Minecraft 1.7.10's net.minecraft.entity.ai.attributes.AttributeModifier (id, name, amount, operation 0/1/2).
package net.minecraft.entity.ai.attributes;

import java.util.UUID;

public class AttributeModifier {
    private final UUID id;
    private final String name;
    private final double amount;
    private final int operation;
    private boolean saved = true;

    public AttributeModifier(String name, double amount, int operation) {
        this(UUID.randomUUID(), name, amount, operation);
    }

    public AttributeModifier(UUID id, String name, double amount, int operation) {
        this.id = id;
        this.name = name;
        this.amount = amount;
        this.operation = operation;
    }

    public UUID getID() { return id; }
    public String getName() { return name; }
    public int getOperation() { return operation; }
    public double func_111164_d() { return amount; }

    public AttributeModifier func_111168_a(boolean saved) {
        this.saved = saved;
        return this;
    }
}
