/*
 * Stateless EJB that looks up, inserts and lists Customer entities through a container-injected
 * EntityManager.
 */
package com.eu.internetintelligence.ordertest;

import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

@Stateless
public class CustomerFacadeBean implements CustomerFacadeLocal {

    @PersistenceContext
    protected EntityManager em;

    public Customer findByPrimaryKey(Integer primaryKey) {
        // Returns null when no Customer has this key.
        return em.find(Customer.class, primaryKey);
    }

    public Customer create(Customer entity) {
        em.persist(entity);
        return entity;
    }

    public List<Customer> findAll() {
        // The named query "Customer.findAll" must be declared in the persistence unit, and its
        // untyped result list is returned as Customers.
        Query query = em.createNamedQuery("Customer.findAll");
        return query.getResultList();
    }
}
