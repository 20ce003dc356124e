/*
 * Stand-in for the Criteo publisher SDK (com.criteo.publisher:criteo-publisher-sdk), which is not a
 * dependency here. Only the members the app calls; it returns no bid and shows no ad.
 */
package com.criteo.publisher;

public class Bid {

    private final double price;

    public Bid(double price) {
        this.price = price;
    }

    public double getPrice() {
        return price;
    }
}
