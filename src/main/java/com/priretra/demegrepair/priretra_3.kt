/*
 * Runs priretra_4's code unchanged; HomeTest reaches it through button btn3.
 */
package com.priretra.demegrepair

class priretra_3 : priretra_4()
