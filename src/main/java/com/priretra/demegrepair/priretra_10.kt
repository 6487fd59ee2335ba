/*
 * Runs priretra_4's code unchanged; HomeTest reaches it through button btn10.
 */
package com.priretra.demegrepair

class priretra_10 : priretra_4()
