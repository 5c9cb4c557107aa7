package orders_dtos.orders.orderstatus;

/**
 * Serves only as a namespace grouping the order-status DTOs.
 */
public interface OrderStatusDTOs {

    /**
     * The statuses an order item passes through; travels in JSON by name.
     */
    public enum OrderStatus {
        CREATED, CONFIRMED, IN_PRODUCTION, SHIPPED, CANCELLED
    }

}
