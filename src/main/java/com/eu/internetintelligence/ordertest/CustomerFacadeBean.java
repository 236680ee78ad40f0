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
        Customer entity = null;
        entity = em.find(Customer.class, primaryKey);
        return entity;
    }

    public Customer create(Customer entity) {
        em.persist(entity);
        return entity;
    }

    public List<Customer> findAll() {
        List<Customer> entities = null;
        Query query = em.createNamedQuery("Customer.findAll");
        entities = query.getResultList();
        return entities;
    }
}
