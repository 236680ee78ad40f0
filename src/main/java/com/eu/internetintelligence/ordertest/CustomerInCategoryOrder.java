/*
 * Maps one order row that links an owning customer to an optional next customer. Both are plain
 * many-to-one references to `Customer`.
 */
package com.eu.internetintelligence.ordertest;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

@Entity
public class CustomerInCategoryOrder {

    @Id
    @GeneratedValue
    private Integer id;

    @ManyToOne
    private Customer customer;

    /**
     * Only `customer` is mirrored by `Customer`'s collection, so no collection on `Customer` lists
     * the rows that point at it here.
     */
    @ManyToOne
    private Customer nextCustomer;

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public Customer getNextCustomer() {
        return nextCustomer;
    }

    public void setNextCustomer(Customer nextCustomer) {
        this.nextCustomer = nextCustomer;
    }
}
