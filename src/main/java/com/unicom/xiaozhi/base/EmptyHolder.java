/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.unicom.xiaozhi.base;

class EmptyHolder {
}
