// Stand-in for Minecraft 1.7.10's net.minecraft.entity.ai.attributes.AttributeModifier (id, amount, operation 0/1/2).
package net.minecraft.entity.ai.attributes;

import java.util.UUID;

public class AttributeModifier {
    private final UUID id;
    private final double amount;
    private final int operation;

    public AttributeModifier(String name, double amount, int operation) {
        this(UUID.randomUUID(), name, amount, operation);
    }

    public AttributeModifier(UUID id, String name, double amount, int operation) {
        this.id = id;
        this.amount = amount;
        this.operation = operation;
    }

    public UUID getID() { return id; }
    public int getOperation() { return operation; }
    public double func_111164_d() { return amount; }

    // Not saved with the entity: the stand-in saves no attributes at all.
    public AttributeModifier func_111168_a(boolean saved) {
        return this;
    }
}
