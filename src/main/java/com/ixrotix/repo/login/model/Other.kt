package com.ixrotix.repo.login.model

/**
 * Part of the user's record that the app keeps but does not read.
 */
class Other
