/*
 * Runs priretra_4's code unchanged; HomeTest reaches it through button btn17.
 */
package com.priretra.demegrepair

class priretra_17 : priretra_4()
