/*
 * Calls the email record REST endpoints through MockMvc in the full application context, with
 * records created through the manager beforehand. Reads by id and filtered searches are checked
 * against the JSON that comes back: field values, result counts, and the status when the path id
 * isn't a number.
 */
package org.ralmenix.email.web.controller.rest;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;
import org.ralmenix.app.config.AbstractAppTest;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

@AutoConfigureMockMvc
class CoreEmailRecordControllerTest extends AbstractAppTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void findAnswersTheRecordAnEmptyBodyForAnUnknownIdAnd400ForText() throws Exception {
        createRecord("ann@example.org", "Invoice approved", "<p>Paid</p>");
        // Ids are generated, so the test looks up the id that was assigned rather than assuming a
        // value.
        Long id = readRecord("Invoice approved").getId();

        // A queued record is serialised with a null sent field, which the isEmpty matcher accepts.
        mockMvc.perform(get("/api/core/notifications/{id}", id))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.id").value(id))
                .andExpect(jsonPath("$.recipients").value("ann@example.org"))
                .andExpect(jsonPath("$.message").value("<p>Paid</p>"))
                .andExpect(jsonPath("$.module").value("TEST"))
                .andExpect(jsonPath("$.sent").isEmpty());
        // An unknown id still gives 200, with an empty body rather than a 404.
        mockMvc.perform(get("/api/core/notifications/{id}", id + 1))
                .andExpect(status().isOk())
                .andExpect(content().string(""));
        // A path id that can't be converted to Long fails binding and gives 400.
        mockMvc.perform(get("/api/core/notifications/abc"))
                .andExpect(status().isBadRequest());
    }

    @Test
    void emptyFilterAnswersAllRecords() throws Exception {
        createRecord("ann@example.org", "Invoice approved", "<p>Paid</p>");
        createRecord("ben@example.org", "Weekly report", "<p>Room 4</p>");

        // An empty JSON object leaves the text null, so no quick search applies and every record
        // comes back.
        filter("{}")
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.length()").value(2));
    }

    @Test
    void quickSearchLooksInRecipientsSubjectAndMessage() throws Exception {
        createRecord("ann@example.org", "Invoice approved", "<p>Paid</p>");
        createRecord("ben@example.org", "Weekly report", "<p>Room 4</p>");

        // The text is matched anywhere in the message, so it finds the second record's HTML body.
        filter("{\"text\": \"Room 4\"}")
                .andExpect(jsonPath("$.length()").value(1))
                .andExpect(jsonPath("$[0].recipients").value("ben@example.org"));
        filter("{\"text\": \"nowhere\"}")
                .andExpect(jsonPath("$.length()").value(0));
    }

    private ResultActions filter(String json) throws Exception {
        return mockMvc.perform(post("/api/core/notifications/filter").contentType(MediaType.APPLICATION_JSON).content(json));
    }
}
