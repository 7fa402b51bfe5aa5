// Stand-in for the maker's common library (not served): the kind of a file being sent.
package stark.common.basic.constant;

public enum FileType {
    IMAGE,
    VIDEO
}
