/*
 * Maps a customer as a JPA entity with a generated id and an owned list of order rows. The named
 * query `Customer.findAll` loads every customer.
 */
package com.eu.internetintelligence.ordertest;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;

@Entity
@NamedQuery(name = "Customer.findAll", query = "SELECT c FROM Customer c")
public class Customer {

    @Id
    @GeneratedValue
    private Integer id;

    /**
     * The foreign key lives on `CustomerInCategoryOrder.customer`, so each row must have
     * `setCustomer` called. Adding a row to this list alone does not link it in the database.
     * `CascadeType.ALL` persists, merges and removes the rows together with their customer.
     */
    @OneToMany(mappedBy = "customer", cascade = CascadeType.ALL)
    private List<CustomerInCategoryOrder> customerInCategoryOrders = new ArrayList<>();

    public Integer getId() {
        return id;
    }

    /**
     * Returns the live field, so callers add or remove rows directly on it.
     */
    public List<CustomerInCategoryOrder> getCustomerInCategoryOrders() {
        return customerInCategoryOrders;
    }
}
