package zj.health.patient.adapter;

/**
 * Holds one row's views and fills them from an item.
 */
public interface FactoryAdapter$ViewHolderFactory {
    void bind(Object item);
}
