package orders_dtos.orders.iddefinitions;

import com.fasterxml.jackson.annotation.JsonValue;

import lombok.NonNull;
import lombok.Value;

/**
 * Serves only as a namespace grouping the order-item ids; each travels in JSON as a plain string.
 */
public interface OrderItemIdDefinitions {

    @Value
    public static class BaseOrderItemId {

        @JsonValue @NonNull String id;

    }

}
