// Stand-in for the maker's transfer library (not served): one item sent from phone to phone.
package com.stark.file.transfer.core;

public interface Transferable {
    TransferableType getTransferType();
}
