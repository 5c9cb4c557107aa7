package orders_dtos.orders.orderhash;

import com.fasterxml.jackson.annotation.JsonValue;

import lombok.NonNull;
import lombok.Value;

/**
 * Serves only as a namespace grouping the order hashes; each travels in JSON as a plain string.
 */
public interface OrderHashDTOs {

    @Value
    public static class OrderItemBctxHash {

        @JsonValue @NonNull String hash;

    }

}
