/*
 * End-to-end tests start Payara Micro in a separate JVM with the built war deployed. They then
 * drive the list and edit pages through HtmlUnit, clicking buttons by their label and reading
 * table columns as text. The server process is static and shared by all tests, and so is its
 * database. Each test therefore creates its own customers and checks for them, not for exact
 * totals.
 */
package com.eu.internetintelligence.ordertest;

import static java.util.Arrays.asList;
import static java.util.stream.Collectors.toList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.gargoylesoftware.htmlunit.WebClient;
import com.gargoylesoftware.htmlunit.html.DomNode;
import com.gargoylesoftware.htmlunit.html.HtmlInput;
import com.gargoylesoftware.htmlunit.html.HtmlPage;

import fish.payara.micro.PayaraMicro;

public class CustomerIT
{
    private static final String LIST = "http://localhost:8080/ordertest/faces/list.xhtml";
    private static Process payara;
    private WebClient browser = new WebClient();

    @BeforeClass
    public static void start() throws Exception {
        // Finds the jar on the test classpath that holds `PayaraMicro`, so it can be launched with
        // `java -jar`.
        File jar = new File(PayaraMicro.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        // `target/ordertest.war` must already be built. Server output and errors both go to
        // `target/payara.log`.
        payara = new ProcessBuilder("java", "-jar", jar.getPath(), "--nocluster", "--deploy", "target/ordertest.war")
            .redirectErrorStream(true).redirectOutput(new File("target/payara.log")).start();
        // Polls the list page once a second, up to 300 tries. If the page never answers, the loop
        // ends without failing, and the tests fail on their first page fetch.
        for (int i = 0; i < 300; i++) {
            try {
                new URL(LIST).openStream().close();
                return;
            } catch (IOException notYet) {
                Thread.sleep(1000);
            }
        }
    }

    @AfterClass
    public static void stop() {
        payara.destroy();
    }

    @Test
    public void listShowsEveryCustomer() throws Exception {
        List<String> ids = asList(createCustomer(), createCustomer());
        // A fresh `WebClient` checks that the created customers show without this browser's
        // session.
        assertTrue(cells(new WebClient().<HtmlPage>getPage(LIST), 1).containsAll(ids));
    }

    @Test
    public void newStartsACustomerWithoutOrders() throws Exception {
        add(click(browser.getPage(LIST), "New"), "");
        // The same browser opens New again, and it must show no Remove button even though a row
        // was added under the first New.
        assertTrue(click(browser.getPage(LIST), "New").getByXPath("//input[@value='Remove']").isEmpty());
    }

    @Test
    public void addNamesTheNextCustomerByIdOrNone() throws Exception {
        String id = createCustomer();
        HtmlPage page = add(click(browser.getPage(LIST), "New"), id);
        assertEquals(id, field(page).getValueAttribute());
        // Rows keep the order they were added in, and an empty field gives a row with a blank id.
        assertEquals(asList(id, ""), cells(add(page, ""), 1));
    }

    @Test
    public void removeDropsOnlyItsOwnRow() throws Exception {
        String id = createCustomer();
        HtmlPage page = add(add(click(browser.getPage(LIST), "New"), ""), id);
        // The first Remove button belongs to the blank row, so only the row with `id` stays.
        assertEquals(asList(id), cells(click(page, "Remove"), 1));
    }

    @Test
    public void createListsTheCustomerWithItsOrders() throws Exception {
        String id = createCustomer();
        HtmlPage list = click(add(add(click(browser.getPage(LIST), "New"), id), ""), "Create");
        // Column 2 shows each order's next customer in brackets, for example id 5 then none gives
        // `[5][]`.
        assertTrue(cells(list, 2).contains("[" + id + "][]"));
    }

    private String createCustomer() throws IOException {
        List<String> ids = cells(click(click(browser.getPage(LIST), "New"), "Create"), 1);
        // Relies on the newest customer being the last row of the list.
        return ids.get(ids.size() - 1);
    }

    private static HtmlPage add(HtmlPage page, String id) throws IOException {
        field(page).setValueAttribute(id);
        return click(page, "Add");
    }

    private static HtmlInput field(HtmlPage page) {
        return page.getFirstByXPath("//input[@type='text']");
    }

    private static HtmlPage click(HtmlPage page, String button) throws IOException {
        // Splices the label into the XPath, so labels must not contain a single quote.
        return page.<HtmlInput>getFirstByXPath("//input[@value='" + button + "']").click();
    }

    private static List<String> cells(HtmlPage page, int column) {
        // XPath column indexes start at 1.
        return page.<DomNode>getByXPath("//tbody/tr/td[" + column + "]").stream().map(DomNode::asNormalizedText).collect(toList());
    }
}
