package com.eu.internetintelligence.ordertest;

import javax.el.ELResolver;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;

public class CustomerConverter implements Converter
{
    private CustomerFacadeLocal customerFacade;

    /**
     * Looks up the bean under the EL name "CustomerManagedBean" and takes its facade. It fails at
     * construction if the name resolves to nothing or to another type.
     */
    public CustomerConverter() {
        FacesContext fc = FacesContext.getCurrentInstance();
        ELResolver resolver = fc.getApplication().getELResolver();
        Object managedBean = resolver.getValue(fc.getELContext(),
                                               null,
                                               "CustomerManagedBean");
        if (managedBean instanceof CustomerManagedBean) {
            CustomerManagedBean mb = (CustomerManagedBean) managedBean;
            this.customerFacade = mb.getCustomerFacade();
        } else if (managedBean == null) {
            throw new RuntimeException("managedBean was null");
        } else {
            throw new RuntimeException("managedBean type not expected: " +
                                       managedBean.getClass());
        }
    }

    public Object getAsObject(FacesContext context, UIComponent component,
                              String newValue) throws ConverterException {
        Customer entity = null;
        // The purpose of the converter is to get the id number
        // from the String value and look up the matching Customer
        // by its primary key.
        if (newValue == null || newValue.equals("")) {
            entity = null;
        } else {
            Integer id = new Integer(newValue);
            try {
                // Gives null for an id with no row. Any failure from the facade becomes a
                // ConverterException, so JSF treats it as a conversion error.
                entity = customerFacade.findByPrimaryKey(id);
            } catch (Exception ex) {
                throw new ConverterException(ex);
            }
        }
        return entity;
    }

    /**
     * Converts a Customer to its id as string; a Customer without id
     * gives an empty string, any other value gives null.
     **/
    public String getAsString(FacesContext context, UIComponent component,
                              Object value) throws ConverterException {
        if (value instanceof Customer) {
            Customer entity = (Customer) value;
            if (entity == null || entity.getId() == null) {
                return "";
            } else {
                return entity.getId().toString();
            }
        }
        return null;
    }

}
