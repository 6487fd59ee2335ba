/*
 * Runs priretra_4's code unchanged; HomeTest reaches it through button btn18.
 */
package com.priretra.demegrepair

class priretra_18 : priretra_4()
