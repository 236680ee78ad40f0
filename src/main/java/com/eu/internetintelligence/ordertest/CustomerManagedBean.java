/*
 * Backs a page for creating customers and editing a customer's category-order entries. newEntity
 * replaces the held customer with a blank one, and create then persists it through the injected
 * facade. addCategory and removeCategory change the held customer's collection in memory only and
 * return null so the view stays.
 */
package com.eu.internetintelligence.ordertest;

import java.util.List;

import javax.ejb.EJB;
import javax.faces.context.FacesContext;

public class CustomerManagedBean
{
    @EJB private CustomerFacadeLocal customerFacade;
    private Customer customer;
    private Customer nextCustomer;

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public String newEntity() {
        this.customer = new Customer();
        return "new";
    }

    // Create the new Customer
    public String create() {
        // An exception from the facade propagates, so the list outcome is returned only after a
        // successful create.
        customerFacade.create(this.customer);
        return "list";
    }

    public CustomerFacadeLocal getCustomerFacade() {
        return customerFacade;
    }

    public List<Customer> getAllCustomers() {
        return customerFacade.findAll();
    }

    public Customer getNextCustomer() {
        return nextCustomer;
    }

    public void setNextCustomer(Customer nextCustomer) {
        this.nextCustomer = nextCustomer;
    }

    public String addCategory() {
        CustomerInCategoryOrder customerInCategoryOrder = new CustomerInCategoryOrder();
        customerInCategoryOrder.setCustomer(this.customer);
        customerInCategoryOrder.setNextCustomer(this.nextCustomer);
        // The held customer must already be set by newEntity or setCustomer.
        this.customer.getCustomerInCategoryOrders().add(customerInCategoryOrder);
        return null;
    }

    public String removeCategory() {
        // Removal only happens if the request attribute item matches an element of the held
        // customer's collection.
        CustomerInCategoryOrder customerInCategoryOrder =
            (CustomerInCategoryOrder)FacesContext.getCurrentInstance().getExternalContext().getRequestMap().get("item");
        this.customer.getCustomerInCategoryOrders().remove(customerInCategoryOrder);
        return null;
    }

}
