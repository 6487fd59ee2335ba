/*
 * Runs priretra_4's code unchanged; HomeTest reaches it through button btn16.
 */
package com.priretra.demegrepair

class priretra_16 : priretra_4()
