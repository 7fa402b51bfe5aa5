// Stand-in for the maker's transfer library (not served): what a transferable item carries.
package com.stark.file.transfer.core;

public enum TransferableType {
    FILE,
    CONTACT
}
