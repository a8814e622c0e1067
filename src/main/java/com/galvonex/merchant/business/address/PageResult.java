/*
 * Holds one page of records with the total page count. With no setters or constructor, the fields
 * keep their defaults unless they are set reflectively.
 */
package com.galvonex.merchant.business.address;

import java.util.List;

/** One page of a paged list. */
public class PageResult<T> {
    private List<T> records;
    private int pages;

    public List<T> getRecords() { return records; }
    public int getPages() { return pages; }
}
