/*
 * Holds one subscription offer, with its id, description, sku, cost and length, all set in the
 * constructor and exposed without setters.
 */
package com.aa.swipe.model;

public class SubscriptionPackage extends BaseModel {
    /**
     * Cost and length are boxed types, so getCost and getLength can return null, and unboxing such
     * a value throws NullPointerException.
     */
    private Double subscriptionCost;
    private String description;
    private String subscriptionId;
    private Integer subscriptionLength;
    private String sku;

    public SubscriptionPackage(String subscriptionId, String description, String sku, Double subscriptionCost, Integer subscriptionLength) {
        this.subscriptionId = subscriptionId;
        this.description = description;
        this.sku = sku;
        this.subscriptionCost = subscriptionCost;
        this.subscriptionLength = subscriptionLength;
    }

    public Double getCost() {
        return this.subscriptionCost;
    }

    public String getDescription() {
        return this.description;
    }

    public String getId() {
        return this.subscriptionId;
    }

    public Integer getLength() {
        return this.subscriptionLength;
    }

    public String getSku() {
        return this.sku;
    }
}
