/*
 * Local business view of the Customer facade: key lookup, creation and listing.
 */
package com.eu.internetintelligence.ordertest;

import java.util.List;

import javax.ejb.Local;

@Local
public interface CustomerFacadeLocal {

    Customer findByPrimaryKey(Integer primaryKey);

    Customer create(Customer entity);

    List<Customer> findAll();
}
