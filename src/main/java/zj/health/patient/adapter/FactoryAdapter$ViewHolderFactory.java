/*
 * Holder stored as a row's tag that fills that row's views from an item.
 */
package zj.health.patient.adapter;

public interface FactoryAdapter$ViewHolderFactory {
    void bind(Object item);
}
