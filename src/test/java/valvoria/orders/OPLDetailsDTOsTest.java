/*
 * Tests that the order-details DTO can be built, written to JSON and read back, and that it
 * rejects a missing required field. The helpers item and details build a fixed sample with two
 * items, and every test starts from that sample.
 */
package valvoria.orders;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;

import orders_dtos.orders.iddefinitions.OPLIdDefinitions.OPLId;
import orders_dtos.orders.iddefinitions.OPLIdDefinitions.UserOPLId;
import orders_dtos.orders.iddefinitions.OTLIdDefinitions.OTLId;
import orders_dtos.orders.iddefinitions.OrderItemIdDefinitions.BaseOrderItemId;
import orders_dtos.orders.orderhash.OrderHashDTOs.OrderItemBctxHash;
import orders_dtos.orders.orderstatus.OrderStatusDTOs.OrderStatus;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.jupiter.api.Test;

import valvoria.orders.OPLDetailsDTOs.OPLToOrderDetails;
import valvoria.orders.OPLDetailsDTOs.OrderItemAndQtyDetailsDTO;

class OPLDetailsDTOsTest {

    /**
     * Epoch milliseconds used to build each item's delivery date and later compared with the JSON
     * number written for it.
     */
    static final long DELIVERY = 1767225600000L;

    final ObjectMapper mapper = new ObjectMapper();

    /**
     * The hash is derived from the id, so "I-1" gets "hI-1" and the two sample items differ in
     * both fields.
     */
    static OrderItemAndQtyDetailsDTO item(String id) {
        return OrderItemAndQtyDetailsDTO.builder().orderItemId(new BaseOrderItemId(id))
                .orderItemBctxHash(new OrderItemBctxHash("h" + id)).po("PO-1")
                .deliveryDate(new DateTime(DELIVERY, DateTimeZone.UTC)).orderStatus(OrderStatus.SHIPPED)
                .orderQty(10).shippableQty(4).build();
    }

    /**
     * Returns the builder rather than a built object, so a test can override one field, such as
     * buyer(null), before building.
     */
    static OPLToOrderDetails.OPLToOrderDetailsBuilder details() {
        return OPLToOrderDetails.builder().oplId(new OPLId("OPL-1")).userOPLId(new UserOPLId("U-1"))
                .otlId(new OTLId("OTL-1")).productType("SHIRT").productCode("SH-1").buyer("Northwind")
                .style("Oxford").orderItemAndQtyDetails(List.of(item("I-1"), item("I-2")));
    }

    @Test
    void buildsAndRefusesMissingRequiredField() {
        OPLToOrderDetails built = details().build();
        assertEquals(built, built.toBuilder().build());
        // A null buyer must fail at build time, and the message must name the field.
        NullPointerException error = assertThrows(NullPointerException.class, () -> details().buyer(null).build());
        assertTrue(error.getMessage().contains("buyer"), error.getMessage());
    }

    @Test
    void writesDeliveryDateAsEpochAndIdsAsStrings() {
        JsonNode json = mapper.valueToTree(details().build());
        // The date must come out as the same epoch number, not as a formatted string.
        assertEquals(DELIVERY, json.get("orderItemAndQtyDetails").get(0).get("deliveryDate").longValue());
        assertEquals("OPL-1", json.get("oplId").textValue());
    }

    @Test
    void readsBackIgnoringUnknownAndRefusesMissingRequiredField() throws Exception {
        OPLToOrderDetails built = details().build();
        // Adds an unknown "extra" field before oplId at the top level and before po in each item.
        // Reading must still equal the original, so unknown fields must be ignored.
        String json = mapper.writeValueAsString(built).replace("{\"oplId\"", "{\"extra\":1,\"oplId\"")
                .replace("\"po\"", "\"extra\":1,\"po\"");
        assertEquals(built, mapper.readValue(json, OPLToOrderDetails.class));

        // Drops buyer along with its trailing comma, so the JSON stays valid while buyer is
        // absent.
        String withoutBuyer = json.replace("\"buyer\":\"Northwind\",", "");
        JsonMappingException error = assertThrows(JsonMappingException.class,
                () -> mapper.readValue(withoutBuyer, OPLToOrderDetails.class));
        assertTrue(error.getMessage().contains("buyer"), error.getMessage());
    }

}
